/*
 * Gives fragments a ViewModelProvider scoped to themselves, plus a loading dialog that is made on
 * first use, reused afterwards, and dismissed when the view is destroyed.
 */
package app.client.kit.base;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment: ViewModel providers scoped to the fragment and a loading dialog.
 */
public class BaseFragment extends Fragment {

    public Dialog loadingDialog;

    public ViewModelProvider getViewModelProvider(ViewModelProvider.Factory factory) {
        return new ViewModelProvider(this, factory);
    }

    public void showLoading() {
        // Built once around a bare progress bar; later calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(requireContext());
            loadingDialog.setContentView(new ProgressBar(requireContext()));
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive it.
        hideLoading();
        super.onDestroyView();
    }
}
