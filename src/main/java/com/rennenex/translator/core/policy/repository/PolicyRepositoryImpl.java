/*
 * Keeps the policy version and the user's agreement to it in preferences, reading a bundled asset
 * on first run and comparing against the server's version when a network is present.
 * createPolicyRepository wires a Retrofit service with Gson and RxJava 2 adapters to the given
 * base URL. updatePolicyVersion loads the local version and may fetch the remote one. If the
 * remote number is higher, it stores that version and clears the agreement flag, and the listener
 * then receives the stored flag. agree sets that flag, and getDefaultPolicy returns raw asset
 * text.
 */
package com.rennenex.translator.core.policy.repository;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;

import com.rennenex.translator.core.policy.remote.PolicyVersionResponse;
import com.rennenex.translator.core.policy.remote.PolicyVersionService;
import com.google.gson.Gson;

import es.dmoral.prefs.Prefs;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PolicyRepositoryImpl implements PolicyRepository {

    /**
     * Holds the stored version as Gson JSON of PolicyVersionResponse.
     */
    private final String CURRENT_POLICY_VERSION_KEY = "CURRENT_POLICY_VERSION";
    /**
     * True only after agree; every saved version sets it back to false.
     */
    private final String AGREE_TO_CURRENT_POLICY_VERSION_KEY = "AGREE_TO_CURRENT_POLICY_VERSION";

    private Context context;
    private PolicyVersionService policyVersionService;
    private Prefs prefs;
    private Gson gson;

    private PolicyRepositoryImpl(Context context, PolicyVersionService policyVersionService, Prefs prefs, Gson gson) {
        this.context = context;
        this.policyVersionService = policyVersionService;
        this.prefs = prefs;
        this.gson = gson;
    }

    /**
     * urlString becomes the Retrofit base URL, and the version endpoint resolves relative to it,
     * so Retrofit requires it to end with a slash when it has a path.
     */
    public static PolicyRepository createPolicyRepository(Context context, String urlString) {
        Gson gson = new Gson();
        Prefs prefs = Prefs.with(context);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(urlString)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build())
                .build();

        PolicyVersionService policyVersionService = retrofit.create(PolicyVersionService.class);
        return new PolicyRepositoryImpl(context, policyVersionService, prefs, gson);
    }

    @Override
    public Observable<String> getDefaultPolicy(String defaultPolicyPath) {
        // The asset is read on an io thread and its text delivered on the main thread; a read
        // failure yields the text read so far, possibly empty, rather than an error.
        return Observable.fromCallable(() -> {
            return readFromFile(context, defaultPolicyPath);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updatePolicyVersion(String defaultPolicyPath, PolicyListener policyListener) {
        // Offline, the answer comes from stored state only, and with no observeOn the listener
        // runs on an io thread. Online, the version check delivers on the main thread; if it fails,
        // the answer comes from stored state as well.
        if (!isNetworkAvailable()) {
            loadLocalPolicy(defaultPolicyPath)
                    .map(version -> hasAgreedToCurrentPolicyVersion())
                    .subscribe(policyListener::onAgreementUpdated);
        } else {
            // onErrorReturn covers both a failed local load and a failed network call, falling
            // back to the stored agreement flag.
            loadLocalPolicy(defaultPolicyPath)
                    .flatMap(localVersion -> {
                        return updateRemotePolicy(localVersion);
                    }).onErrorReturn(error -> hasAgreedToCurrentPolicyVersion())
                    .subscribe(policyListener::onAgreementUpdated);
        }
    }

    @Override
    public Observable<Boolean> updateRemotePolicy(PolicyVersionResponse localVersion) {
        // The local version is compared only after the remote call succeeds; the comparison and
        // any save run on the io thread before the result moves to the main thread.
        return policyVersionService.getCurrentPolicyVersion()
                .flatMap(remotePolicyVersion -> {
                    return updateAgreePolicyVersion(localVersion, remotePolicyVersion);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<PolicyVersionResponse> loadLocalPolicy(String defaultPolicyPath) {
        return Observable.fromCallable(() -> {
            PolicyVersionResponse localVersion;
            // On first run nothing is stored, so the asset at defaultPolicyPath is parsed as
            // PolicyVersionResponse JSON and saved, which also sets the agreement flag to false.
            if (!prefs.contains(CURRENT_POLICY_VERSION_KEY)) {
                String newVersion = readFromFile(context, defaultPolicyPath);
                localVersion = gson.fromJson(newVersion, PolicyVersionResponse.class);
                saveNewPolicyVersion(localVersion);
            } else {
                String result = prefs.read(CURRENT_POLICY_VERSION_KEY);
                localVersion = gson.fromJson(result, PolicyVersionResponse.class);
            }
            return localVersion;
        }).subscribeOn(Schedulers.io());
    }

    private boolean hasAgreedToCurrentPolicyVersion() {
        // Writing false first means a missing key reads as not agreed, and the key exists from
        // then on.
        if (!prefs.contains(AGREE_TO_CURRENT_POLICY_VERSION_KEY)) {
            prefs.writeBoolean(AGREE_TO_CURRENT_POLICY_VERSION_KEY, false);
        }
        return prefs.readBoolean(AGREE_TO_CURRENT_POLICY_VERSION_KEY);
    }

    private Observable<Boolean> updateAgreePolicyVersion(PolicyVersionResponse localVersion, PolicyVersionResponse remoteVersion) {
        // Example: a local number of 3 and a remote 4 saves the remote version and clears
        // agreement, so false is emitted; an equal or lower remote number leaves storage untouched
        // and emits the current flag.
        if (localVersion.getNumber() < remoteVersion.getNumber()) {
            saveNewPolicyVersion(remoteVersion);
        }
        return Observable.just(hasAgreedToCurrentPolicyVersion());
    }

    private void saveNewPolicyVersion(PolicyVersionResponse version) {
        prefs.write(CURRENT_POLICY_VERSION_KEY, gson.toJson(version));
        // Any newly saved version needs a fresh agree, so the flag is reset together with it.
        prefs.writeBoolean(AGREE_TO_CURRENT_POLICY_VERSION_KEY, false);
    }

    @Override
    public Completable agree() {
        return Completable.fromAction(() -> {
            prefs.writeBoolean(AGREE_TO_CURRENT_POLICY_VERSION_KEY, true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True whenever an active network is reported; the check does not test whether that
        // network is connected.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    private String readFromFile(Context context, String filePath) {
        StringBuilder ret = new StringBuilder();
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStream = context.getResources().getAssets()
                    .open(filePath, AssetManager.ACCESS_RANDOM);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString;
            // readLine drops line endings, so the returned text has all lines joined with no
            // separator between them.
            while ((receiveString = bufferedReader.readLine()) != null) {
                ret.append(receiveString);
            }
        } catch (Exception e) {
            // A failure to open or read ends reading here; the method still returns whatever was
            // appended before it.
            e.getMessage();
        } finally {
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return ret.toString();
    }
}
