package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvelio.enes.notifier.R;

/**
 * The About dialog's links: each opens its page from the strings in a browser.
 */
public enum AboutClickListeners implements View.OnClickListener {
    OPEN_SOURCE(R.string.about_open_source_url),
    TERMS_OF_SERVICES(R.string.about_terms_of_services_url);

    public final int urlRes;

    AboutClickListeners(int urlRes) {
        this.urlRes = urlRes;
    }

    @Override
    public void onClick(View view) {
        Uri page = Uri.parse(view.getContext().getString(urlRes));
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
