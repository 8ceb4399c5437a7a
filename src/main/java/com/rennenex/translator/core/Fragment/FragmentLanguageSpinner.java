/*
 * Shows the source and target languages with their flags and swaps them with an animation.
 * onCreate resolves both locales and flag ids from CustomLanguageHelper. onCreateView binds the
 * fragment's own views, also looks up matching views in the host activity, and updateLanguage
 * writes names and flags into both sets. A swap rotates the button, fades the names out, exchanges
 * locales and flags, notifies the listener, redraws and fades back in. The playingAnimation flag
 * blocks overlapping swaps.
 */
package com.rennenex.translator.core.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennenex.translator.core.App;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.api.CustomLanguageHelper;
import com.google.android.gms.ads.AdView;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;

import javax.inject.Inject;

public class FragmentLanguageSpinner extends Fragment {
    static final String TAG = "FragmentLanguageSpinner";
    private OnFragmentInteractionListener listener;
    /**
     * Comes from the primary flag locale, not from fromExtendedLocale, so the source flag can
     * differ from the source language; swaps exchange it with secondFlagId.
     */
    private int firstFlagId;
    private int secondFlagId;

    @BindView(R.id.to_language_text)
    TextView toLanguageText;
    @BindView(R.id.from_language_text)
    TextView fromLanguageText;
    @BindView(R.id.from_flag_image)
    ImageView fromFlagImage;
    @BindView(R.id.to_flag_image)
    ImageView toFlagImage;
    @BindView(R.id.swap_image)
    ImageView swapImage;
    /**
     * These views belong to the activity's layout, not to this fragment's, and stay null if
     * getActivity() was null in onCreateView.
     */
    private RelativeLayout toLayout;
    private TextView textViewFromLanguage;
    private TextView textViewToLanguage;
    private ImageView imageViewFlagFrom;
    private ImageView imageViewFlagTo;

    private ExtendedLocale fromExtendedLocale;
    private ExtendedLocale toExtendedLocale;
    /**
     * Used only to obtain firstFlagId in onCreate.
     */
    private ExtendedLocale fromFlagExtendedLocale;
    private AdView middleBanner;
    @Inject
    LanguageHelper languageHelper;

    @Inject
    CustomLanguageHelper customLanguageHelper;

    private boolean playingAnimation = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getApplicationComponent().inject(this);

        String tempFromCode = customLanguageHelper.getPrimaryLanguage();
        fromExtendedLocale = languageHelper.getExtendedLocale(tempFromCode);

        String customFlagCode = customLanguageHelper.getPrimaryFlag();
        fromFlagExtendedLocale = languageHelper.getExtendedLocale(customFlagCode);

        // Flag ids are drawable resource ids later passed to setImageResource.
        firstFlagId = fromFlagExtendedLocale.getFlagId();

        String code = customLanguageHelper.getSecondaryLanguage();
        toExtendedLocale = languageHelper.getExtendedLocale(code);
        secondFlagId = toExtendedLocale.getFlagId();


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_language_spinner, container, false);
        ButterKnife.bind(this, view);

        // updateLanguage null-checks only textViewToLanguage, so the other activity views must
        // exist for it to succeed.
        if (getActivity() != null) {
            toLayout = getActivity().findViewById(R.id.to_layout);
            imageViewFlagFrom = getActivity().findViewById(R.id.flagTextFrom);
            imageViewFlagTo = getActivity().findViewById(R.id.flagTextTo);
            textViewFromLanguage = getActivity().findViewById(R.id.from_language_text);
            textViewToLanguage = getActivity().findViewById(R.id.to_language_text);
            middleBanner = getActivity().findViewById(R.id.adView_layout);
        }

        updateLanguage();

        // Every tap hides the target layout, even one ignored because a swap is already animating.
        swapImage.setOnClickListener(v -> {
            swapLanguages();
            hideTextTo();
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void updateLanguage() {
        // Writes to both the fragment's views and the activity's copies, so the two stay in step.
        fromFlagImage.setImageResource(firstFlagId);
        toFlagImage.setImageResource(secondFlagId);
        imageViewFlagFrom.setImageResource(firstFlagId);
        imageViewFlagTo.setImageResource(secondFlagId);
        String language = StringUtils.capitalize(fromExtendedLocale.getDisplayLanguage());
        String languageTo = StringUtils.capitalize(toExtendedLocale.getDisplayLanguage());
        fromLanguageText.setText(language);
        textViewFromLanguage.setText(language);
        toLanguageText.setText(languageTo);
        if (textViewToLanguage != null) {
            textViewToLanguage.setText(languageTo);
        }
    }

    /**
     * Play the swap buttons rotation animation
     */
    private void playRotateSwapAnimation() {
        Animation rotateButtonAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_swap_button);
        swapImage.startAnimation(rotateButtonAnimation);
    }

    /**
     * Play the fade out languages animation and call a callback when is finished.
     */
    private void playFadeOutAnimation(Runnable finish) {
        // The source name slides right and the target name slides left; finish runs when the
        // target-name fade-out ends.
        Animation fadeOutFromAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_right);
        Animation fadeOutToAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_left);
        fadeOutToAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fromLanguageText.startAnimation(fadeOutFromAnimation);
        toLanguageText.startAnimation(fadeOutToAnimation);
    }

    /**
     * Play the languages fade in animation and call a callback when is finished.
     */
    private void playFadeIn(Runnable finish) {
        Animation fadeInFromAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_left);
        Animation fadeInToAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_right);

        // Here finish is tied to the source name's fade-in instead.
        fadeInFromAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // setAnimation only attaches the animation; making the views visible below causes them to
        // draw, which starts it.
        fromLanguageText.setAnimation(fadeInFromAnimation);
        toLanguageText.setAnimation(fadeInToAnimation);
        fromLanguageText.setVisibility(View.VISIBLE);
        toLanguageText.setVisibility(View.VISIBLE);
    }

    /**
     * Swap the languages.
     */
    private void swapLanguages(){
        // Taps while a swap is animating are ignored until the fade-in ends and clears the flag.
        if(playingAnimation) return;

        playingAnimation = true;

        // The flag is cleared only at the end of the fade-in, so rotation, fade-out and fade-in
        // count as one swap.
        Runnable finishSwap = () -> playingAnimation = false;

        //Play the rotate button animator
        playRotateSwapAnimation();

        Runnable fadeOutFinish = () -> {
            //When the animation is finished, set visibility gone

            fromLanguageText.setVisibility(View.GONE);
            toLanguageText.setVisibility(View.GONE);

            //Exchange the language and codes
            ExtendedLocale tempLocale = toExtendedLocale;
            // Example: from English and to Spanish become from Spanish and to English, and the
            // listener then gets Spanish's display name.
            toExtendedLocale = fromExtendedLocale;
            fromExtendedLocale = tempLocale;
            // The listener receives the display name of the new source language, i.e. after the
            // exchange. It is gone once the fragment is detached, and the fade can end after that.
            if (listener != null) {
                listener.onSelectLanguage(fromExtendedLocale.getDisplayLanguage());
            }

            //Exchange the flags
            int flaId = firstFlagId;
            // The flags follow the languages: if firstFlagId showed the old source, after this it
            // shows the old target.
            firstFlagId = secondFlagId;
            secondFlagId = flaId;


            // Redrawing before the fade-in makes the swapped names and flags appear as they fade
            // back.
            updateLanguage();
            playFadeIn(finishSwap);
        };

        //Play the fade out animation.
        playFadeOutAnimation(fadeOutFinish);
    }

    private void hideTextTo() {
        // Hides both the target layout and the banner, and does nothing when toLayout was not
        // found in the activity.
        if (toLayout != null) {
            toLayout.setVisibility(View.GONE);
            middleBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Reflects the current state, including any swaps made since onCreate.
     */
    ExtendedLocale getFromExtendedLocale() {
        return fromExtendedLocale;
    }

    ExtendedLocale getToExtendedLocale() {
        return toExtendedLocale;
    }


    /**
     * The host receives the display name of the new source language after each completed exchange.
     */
    public interface OnFragmentInteractionListener {
        void onSelectLanguage(String language);
    }

}
