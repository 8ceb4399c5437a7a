/*
 * Maps this module's layout resources to their binding classes, checking each inflated view's root
 * tag before building one. A layout resource id is first turned into a small internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then picks the binding class from
 * that number and the tag string. getLayoutId goes the other way, from a tag string to the layout
 * resource id, and convertBrIdToString turns a binding variable id back into its name.
 * collectDependencies lists four further mappers from other packages.
 */
package com.rennenex.premium;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennenex.premium.databinding.LibPremiumRennenexBottomSheetOtherPlansPanelBindingImpl;
import com.rennenex.premium.databinding.LibPremiumRennenexContentOtherPlansPanelBindingImpl;
import com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBindingImpl;
import com.rennenex.premium.databinding.LibPremiumRennenexLayoutDetailsBindingImpl;
import com.rennenex.premium.databinding.LibPremiumRennenexLayoutDetailsBindingSmallImpl;
import com.rennenex.premium.databinding.LibPremiumRennenexLayoutDisclaimerBindingImpl;
import com.rennenex.premium.databinding.LibPremiumRennenexLimitedOfferPanelBindingImpl;
import com.rennenex.premium.databinding.LibPremiumRennenexOtherPlansPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stays
   * free to mean the layout is not one of this module's.
   */
  private static final int LAYOUT_LIBPREMIUMDILOYABOTTOMSHEETOTHERPLANSPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMDILOYACONTENTOTHERPLANSPANEL = 2;

  private static final int LAYOUT_LIBPREMIUMDILOYAITEMPURCHASE = 3;

  private static final int LAYOUT_LIBPREMIUMDILOYALAYOUTDETAILS = 4;

  private static final int LAYOUT_LIBPREMIUMDILOYALAYOUTDISCLAIMER = 5;

  private static final int LAYOUT_LIBPREMIUMDILOYALIMITEDOFFERPANEL = 6;

  private static final int LAYOUT_LIBPREMIUMDILOYAOTHERPLANSPANEL = 7;

  /**
   * Keyed by layout resource id, with values 1 to 7; the capacity of 7 matches the seven puts
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_rennenex_bottom_sheet_other_plans_panel, LAYOUT_LIBPREMIUMDILOYABOTTOMSHEETOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_rennenex_content_other_plans_panel, LAYOUT_LIBPREMIUMDILOYACONTENTOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_rennenex_item_purchase, LAYOUT_LIBPREMIUMDILOYAITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_rennenex_layout_details, LAYOUT_LIBPREMIUMDILOYALAYOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_rennenex_layout_disclaimer, LAYOUT_LIBPREMIUMDILOYALAYOUTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_rennenex_limited_offer_panel, LAYOUT_LIBPREMIUMDILOYALIMITEDOFFERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_rennenex_other_plans_panel, LAYOUT_LIBPREMIUMDILOYAOTHERPLANSPANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which fails the check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names which resource variant was inflated, so a missing tag on a known
      // layout is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMDILOYABOTTOMSHEETOTHERPLANSPANEL: {
          // The tag must match exactly, including the trailing _0, and any other string for this
          // layout throws rather than returning null.
          if ("layout/lib_premium_rennenex_bottom_sheet_other_plans_panel_0".equals(tag)) {
            return new LibPremiumRennenexBottomSheetOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_rennenex_bottom_sheet_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMDILOYACONTENTOTHERPLANSPANEL: {
          if ("layout/lib_premium_rennenex_content_other_plans_panel_0".equals(tag)) {
            return new LibPremiumRennenexContentOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_rennenex_content_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMDILOYAITEMPURCHASE: {
          if ("layout/lib_premium_rennenex_item_purchase_0".equals(tag)) {
            return new LibPremiumRennenexItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_rennenex_item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMDILOYALAYOUTDETAILS: {
          // Two variants share this layout: a tag from the layout-small folder builds the Small
          // binding, the plain layout tag builds the default one, and anything else throws.
          if ("layout-small/lib_premium_rennenex_layout_details_0".equals(tag)) {
            return new LibPremiumRennenexLayoutDetailsBindingSmallImpl(component, view);
          }
          if ("layout/lib_premium_rennenex_layout_details_0".equals(tag)) {
            return new LibPremiumRennenexLayoutDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_rennenex_layout_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMDILOYALAYOUTDISCLAIMER: {
          if ("layout/lib_premium_rennenex_layout_disclaimer_0".equals(tag)) {
            return new LibPremiumRennenexLayoutDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_rennenex_layout_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMDILOYALIMITEDOFFERPANEL: {
          if ("layout/lib_premium_rennenex_limited_offer_panel_0".equals(tag)) {
            return new LibPremiumRennenexLimitedOfferPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_rennenex_limited_offer_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMDILOYAOTHERPLANSPANEL: {
          if ("layout/lib_premium_rennenex_other_plans_panel_0".equals(tag)) {
            return new LibPremiumRennenexOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_rennenex_other_plans_panel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the seven layouts in the lookup table, since every
    // case above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, and otherwise only the first view's tag
    // is examined.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only requires the tag to be present; no case builds a binding from
    // several views, so the method returns null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, and the layout-small and layout tags of the details
    // layout both give the same R.layout.lib_premium_rennenex_layout_details id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so for example 4 gives "optionWeek" while 9
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added: one from the base adapters library and three from
    // other packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0..8 are put in ascending order, and each int maps to the binding variable name that BR
     * gives it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "optionYear");
      sKeys.put(2, "detail1");
      sKeys.put(3, "detail2");
      sKeys.put(4, "optionWeek");
      sKeys.put(5, "optionMonth");
      sKeys.put(6, "detail3");
      sKeys.put(7, "optionYearTrial");
      sKeys.put(8, "option");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the layout switch, from tag string to layout resource id, with eight entries
     * because the details layout has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/lib_premium_rennenex_bottom_sheet_other_plans_panel_0", com.rennenex.premium.R.layout.lib_premium_rennenex_bottom_sheet_other_plans_panel);
      sKeys.put("layout/lib_premium_rennenex_content_other_plans_panel_0", com.rennenex.premium.R.layout.lib_premium_rennenex_content_other_plans_panel);
      sKeys.put("layout/lib_premium_rennenex_item_purchase_0", com.rennenex.premium.R.layout.lib_premium_rennenex_item_purchase);
      // Both details tags map to the same resource id, so which binding class applies is decided
      // only in getDataBinder from the tag.
      sKeys.put("layout-small/lib_premium_rennenex_layout_details_0", com.rennenex.premium.R.layout.lib_premium_rennenex_layout_details);
      sKeys.put("layout/lib_premium_rennenex_layout_details_0", com.rennenex.premium.R.layout.lib_premium_rennenex_layout_details);
      sKeys.put("layout/lib_premium_rennenex_layout_disclaimer_0", com.rennenex.premium.R.layout.lib_premium_rennenex_layout_disclaimer);
      sKeys.put("layout/lib_premium_rennenex_limited_offer_panel_0", com.rennenex.premium.R.layout.lib_premium_rennenex_limited_offer_panel);
      sKeys.put("layout/lib_premium_rennenex_other_plans_panel_0", com.rennenex.premium.R.layout.lib_premium_rennenex_other_plans_panel);
    }
  }
}
