/*
 * Shows the contact text centred in a TextView built in code at 18 sp, with no layout file; the
 * nested Factory gives the pager a new instance.
 */
package app.client.page.profile.contact.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privinia.client.nas.R;

/**
 * The contact page of the home pager.
 */
public class ContactUsPage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setText(R.string.contact_us);
        return view;
    }

    public static class Factory {
        /**
         * Each call gives a fresh page without arguments.
         */
        public static Fragment newInstance() {
            return new ContactUsPage();
        }
    }
}
