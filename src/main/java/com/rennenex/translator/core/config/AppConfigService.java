package com.rennenex.translator.core.config;

import com.google.gson.Gson;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.utils.AppSettings;
import com.zenvafen.configurationClient.ConfigurationClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Downloads the app config from the config server (R.string.config_base_url) through the
 * configuration client and stores it in AppSettings.
 */
public final class AppConfigService {

    private static final String APP_CONFIG_NAME = "app_config";

    private AppConfigService() {
    }

    /**
     * The listener hears on the main thread: onSuccess once the config is stored, onFailure when
     * the server fails (a WebException), cannot be reached or sends no config.
     */
    public static void downloadAppConfig(AppConfigInterface listener) {
        App app = App.getInstance();
        new ConfigurationClient(app.getString(R.string.config_base_url))
                .getConfiguration(APP_CONFIG_NAME)
                .map(json -> {
                    AppConfig config = new Gson().fromJson(json, AppConfig.class);
                    if (config == null || config.getApisKeys(app) == null) {
                        throw new IllegalStateException("No app config in the answer");
                    }
                    AppSettings.setAppConfig(config, json);
                    return config;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> listener.onSuccess(), error -> {
                    Timber.e(error, "App config download failed");
                    listener.onFailure();
                });
    }

    public interface AppConfigInterface {
        void onSuccess();

        void onFailure();
    }
}
