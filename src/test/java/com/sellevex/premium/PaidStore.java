package com.sellevex.premium;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.rennenex.translator.core.App;

import java.lang.reflect.Method;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.PurchaseVerifier;

import standin.PlayBillingStandIn;

/**
 * The store answering paid, which only tests may do: it sells what is asked and signs each
 * purchase with a key of its own. The app's key is a placeholder, so the app's billing is set to
 * verify purchases with this store's public key; the signature check itself stays in force.
 */
final class PaidStore extends PlayBillingStandIn {
    private final KeyPair keys;
    private final String packageName;
    /** Data and signature of each subscription the user owns. */
    private final List<String[]> owned = new ArrayList<>();

    PaidStore(Application app) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        packageName = app.getPackageName();
        Method verifier = Billing.class.getDeclaredMethod("setPurchaseVerifier", PurchaseVerifier.class);
        verifier.setAccessible(true);
        verifier.invoke(App.getInstance().getBilling(),
                Billing.newPurchaseVerifier(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        register(app, this);
    }

    /** The user owns a subscription in the given purchase state (0 purchased, 1 cancelled). */
    synchronized void own(String sku, int state, String token) throws Exception {
        String data = new JSONObject().put("orderId", "GPA." + token).put("packageName", packageName)
                .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", state).put("purchaseToken", token).put("autoRenewing", true).toString();
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes());
        owned.add(new String[]{data, Base64.getEncoder().encodeToString(signature.sign())});
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = super.getPurchases(apiVersion, packageName, type, continuationToken);
        for (String[] purchase : "subs".equals(type) ? owned : new ArrayList<String[]>()) {
            answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(purchase[0]);
            answer.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add(purchase[1]);
        }
        return answer;
    }

    /** The purchase is paid: the user owns it from now on. */
    @Override
    protected synchronized Intent purchaseResult(String sku, String type, String developerPayload) {
        try {
            own(sku, 0, "paid-" + sku);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String[] purchase = owned.get(owned.size() - 1);
        return new Intent().putExtra("RESPONSE_CODE", OK)
                .putExtra("INAPP_PURCHASE_DATA", purchase[0]).putExtra("INAPP_DATA_SIGNATURE", purchase[1]);
    }
}
