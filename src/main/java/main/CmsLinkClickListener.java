/*
 * A click handler that holds a context, a link text and a CMS page. Each click builds and shows a
 * new dialog.
 */
package main;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import utils.LanguageManager;

/**
 * Opens a CMS page: a dialog titled with the link text and showing the page in the current language.
 */
public class CmsLinkClickListener implements View.OnClickListener {
    private final Context context;
    private final String link;
    private final CmsPage page;

    public CmsLinkClickListener(Context context, String link, CmsPage page) {
        this.context = context;
        this.link = link;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The page content is resolved at click time with the current language, so a language
        // change after the listener was built still shows. The OK button has no listener, so it
        // only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(link)
                .setMessage(page.getAttributes().getContent().getValue(LanguageManager.getInstance().getLanguage()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
