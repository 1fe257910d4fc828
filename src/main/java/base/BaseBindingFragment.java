/*
 * Gives a fragment a view binding and one shared permission-request launcher. onCreateView asks
 * the subclass for its binding and returns that binding's root. onViewCreated then calls
 * initViews, so getBinding returns null before onCreateView and is set by the time initViews runs.
 * Every callback added through registerPermissionsLauncher receives every permission result,
 * because the launcher passes each result to the whole list.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Map;

/** A fragment that inflates its view binding, then lets the subclass set up its views. */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;
    private final ArrayList<ActivityResultCallback<Map<String, Boolean>>> permissionCallbacks = new ArrayList<>();
    /**
     * Registered in a field initializer, which runs during construction. registerForActivityResult
     * must be called before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                for (ActivityResultCallback<Map<String, Boolean>> callback : permissionCallbacks) {
                    callback.onActivityResult(result);
                }
            });

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    public VB getBinding() {
        return binding;
    }

    public boolean canGoBack() {
        return true;
    }

    /**
     * Each call adds another callback but returns the same launcher. Launching it from any caller
     * therefore notifies all callbacks added so far, until onDestroy clears the list.
     */
    public final ActivityResultLauncher<String[]> registerPermissionsLauncher(
            ActivityResultCallback<Map<String, Boolean>> callback) {
        permissionCallbacks.add(callback);
        return permissionLauncher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        permissionCallbacks.clear();
        super.onDestroy();
    }
}
