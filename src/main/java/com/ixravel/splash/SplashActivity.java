/*
 * Runs all its work synchronously in onCreate, then finishes. A country is settled first because
 * the session start needs its code. The SDK calls after startSession expect a concept to be
 * returned; their results go into AppCache and its preferences. The deep-link fields are static,
 * so MainActivity can read them after this activity has finished.
 */
package com.ixravel.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixravel.country.SupportedCountry;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.SoloClient;
import com.ixravel.solosdk.api.models.objects.Concept;

import java.util.List;

import app.cache.AppCache;
import config.AppConfig;
import deeplink.DeepLink;
import util.PrefsWriter;
import utils.ClientInfo;

/**
 * The launcher: starts the SDK session, caches what MainActivity reads at start (concept, app
 * settings, mode, main colour, translations), keeps the link it was opened with, then opens
 * MainActivity with the launch extras.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCache cache = AppCache.getInstance();
        // Only fills a missing country: a cached one is kept, and an empty supported list leaves
        // it null.
        if (cache.getCountry() == null) {
            List<SupportedCountry> countries = AppCache.loadSupportedCountries(this);
            if (!countries.isEmpty()) {
                cache.setCountry(countries.get(0));
            }
        }
        SupportedCountry country = cache.getCountry();
        SoloClient client = SoloClient.getInstance();
        // With no country, a null code is passed to startSession.
        client.startSession(ClientInfo.get(), AppConfig.getSoloId(), country == null ? null : country.getCode());

        Concept concept = client.getConcept();
        cache.setConcept(concept);
        cache.setApplication(client.getApplication(concept.getId()));
        cache.setModeKey(client.getSetting("MODE_KEY").getAsInt());
        cache.setColorMain(client.getSetting("ColorMain").getAsString());
        PrefsWriter.putString(cache.prefs, "Translations", client.getTranslations());

        Uri link = getIntent().getData();
        if (link != null) {
            DeepLink.sDeepLink = link.toString();
            DeepLink.sDeepLinkParam = link.getLastPathSegment() == null ? "" : link.getLastPathSegment();
        }
        Intent main = new Intent(this, MainActivity.class);
        // Copied only when present, so every launch extra reaches MainActivity unchanged.
        if (getIntent().getExtras() != null) {
            main.putExtras(getIntent().getExtras());
        }
        startActivity(main);
        // Removes the splash from the back stack, so Back from MainActivity does not return to it.
        finish();
    }
}
