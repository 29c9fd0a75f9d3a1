/*
 * Exposes the base fragment's view model provider under a public name, built with the given
 * factory.
 */
package e.app.kit.base;

import androidx.lifecycle.ViewModelProvider;

/**
 * The wiki's name for app.client.kit.base.BaseFragment.
 */
public class BaseFragment extends app.client.kit.base.BaseFragment {

    public ViewModelProvider viewModelProvider(ViewModelProvider.Factory factory) {
        return getViewModelProvider(factory);
    }
}
