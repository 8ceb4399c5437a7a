// Stands in for the Play Store's in-app billing service (IInAppBillingService, API 3) that the
// checkout library binds to, and for the store's purchase screen. It answers unpaid: billing is
// supported, the user owns nothing, the subscription details of the ids asked for are worked out
// from each id (its period from "week"/"month"/"year", a free trial from "<days>trial", the price
// from the period), and a purchase screen ends without payment. Only test code may subclass it to
// answer paid (getPurchases, purchaseResult).
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayBillingStandIn extends IInAppBillingService.Stub {
    /** The intent the checkout library binds the billing service with. */
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String STORE_PACKAGE = "com.android.vending";
    /** The store's purchase screen, started through the buy intent. */
    public static final String PURCHASE_ACTION = "com.android.vending.billing.PURCHASE";

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    private static final Pattern TRIAL = Pattern.compile("(\\d*)trial");
    /** The price of a day of subscription, in micros of CURRENCY. */
    private static final long DAY_PRICE_MICROS = 330_000;
    private static final String CURRENCY = "USD";

    private static Application registeredFor;

    private Application app;
    private volatile String buyingSku;
    private volatile String buyingType;
    private volatile String buyingPayload;

    /**
     * Binds a new unpaid stand-in as the store's billing service for Checkout's bind intent, unless
     * a test has bound its own for this application already.
     */
    public static void register(Application app) {
        if (registeredFor != app) register(app, new PlayBillingStandIn());
    }

    public static void register(Application app, PlayBillingStandIn service) {
        registeredFor = app;
        service.app = app;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND_ACTION).setPackage(STORE_PACKAGE),
                new ComponentName(STORE_PACKAGE, PlayBillingStandIn.class.getName()), service);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 ? OK : BILLING_UNAVAILABLE;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return isBillingSupported(apiVersion, packageName, type);
    }

    /** Details of each requested subscription id that names a period; other ids are unknown here. */
    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            String period = period(id);
            if (!"subs".equals(type) || period == null) continue;
            long micros = days(period) * DAY_PRICE_MICROS;
            try {
                JSONObject sku = new JSONObject()
                        .put("productId", id)
                        .put("type", type)
                        .put("price", String.format(Locale.US, "$%.2f", micros / 1e6))
                        .put("price_amount_micros", micros)
                        .put("price_currency_code", CURRENCY)
                        .put("title", id.replace('_', ' '))
                        .put("description", id.replace('_', ' '))
                        .put("subscriptionPeriod", period);
                Matcher trial = TRIAL.matcher(id);
                if (trial.find()) {
                    sku.put("freeTrialPeriod", "P" + (trial.group(1).isEmpty() ? "7" : trial.group(1)) + "D");
                }
                details.add(sku.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** The ISO 8601 period a product id names ("P1W", "P1M", "P1Y"), or null. */
    public static String period(String productId) {
        if (productId.contains("week")) return "P1W";
        if (productId.contains("month")) return "P1M";
        if (productId.contains("year")) return "P1Y";
        return null;
    }

    private static long days(String period) {
        switch (period) {
            case "P1W": return 7;
            case "P1M": return 30;
            default: return 365;
        }
    }

    /** Starts the store's purchase screen; its answer comes from finishPurchase or cancelPurchase. */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        buyingSku = sku;
        buyingType = type;
        buyingPayload = developerPayload;
        Intent screen = new Intent(PURCHASE_ACTION).setPackage(STORE_PACKAGE)
                .putExtra("packageName", packageName).putExtra("sku", sku).putExtra("type", type);
        Bundle answer = response(OK);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, screen,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku, String type, String developerPayload) {
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    /** What the user owns: nothing. */
    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = response(OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return answer;
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return ITEM_NOT_OWNED;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return BILLING_UNAVAILABLE;
    }

    /**
     * The data the purchase screen returns for a purchase of sku: this store takes no payment, so
     * the purchase ends with BILLING_UNAVAILABLE.
     */
    protected Intent purchaseResult(String sku, String type, String developerPayload) {
        return new Intent().putExtra("RESPONSE_CODE", BILLING_UNAVAILABLE);
    }

    /** The purchase screen closes with its answer to the activity that started the last purchase. */
    public void finishPurchase(Activity activity) {
        Intent data = purchaseResult(buyingSku, buyingType, buyingPayload);
        answer(activity, data.getIntExtra("RESPONSE_CODE", OK) == OK ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    /** The user backs out of the purchase screen. */
    public void cancelPurchase(Activity activity) {
        answer(activity, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", USER_CANCELED));
    }

    private static void answer(Activity activity, int resultCode, Intent data) {
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        shadowOf(activity).internalCallDispatchActivityResult(null, requestCode, resultCode, data);
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
