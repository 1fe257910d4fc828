/*
 * Provides a base screen that builds a view binding and sets it as content, keeps text at a fixed
 * font scale, and manages the back press and fragment switching. The constructor registers one
 * permission launcher and one activity-result launcher, and each of them forwards every result to
 * its own list of callbacks. attachBaseContext runs before onCreate, which creates the binding,
 * sets the content view and then calls the subclass's initView. onDestroy unregisters both
 * launchers and empties both lists. FragmentHelper, an inner class, finds the visible fragment
 * that onBackPressed consults and switches fragments within a container by tag.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import base.BaseBindingFragment;

import strings.StringDecoder;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * VB is the binding type that the subclass's createBinding returns; onCreate stores it and uses
 * its root as the content view.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
   private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final Companion Companion = new Companion(null);
   /**
    * Set to this activity during onCreate; before that it stays null.
    */
   public Activity activity;
   protected VB binding;
   /**
    * A single shared launcher: each permission result goes to every callback in
    * permissionCallbacks, whichever caller launched the request.
    */
   private final ActivityResultLauncher<String[]> permissionLauncher;
   private final ActivityResultLauncher<Intent> activityResultLauncher;
   /**
    * Lists keep duplicates, so a callback that is registered twice receives each result twice.
    */
   private final ArrayList<ActivityResultCallback<ActivityResult>> activityResultCallbacks;
   private final ArrayList<ActivityResultCallback<Map<String, Boolean>>> permissionCallbacks;
   private final BaseActivity<VB>.FragmentHelper fragmentHelper;

   public BaseActivity() {
      BaseActivity self = this;
      // Registering during construction meets the rule that launchers must be registered before
      // the activity reaches STARTED; the lambda hands off to the static dispatcher with this
      // instance.
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> dispatchPermissionResult(self, map));
      Intrinsics.checkNotNullExpressionValue(launcher, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.permissionLauncher = launcher;
      ActivityResultLauncher resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> dispatchActivityResult(self, result));
      Intrinsics.checkNotNullExpressionValue(resultLauncher, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.activityResultLauncher = resultLauncher;
      this.activityResultCallbacks = new ArrayList<>();
      this.permissionCallbacks = new ArrayList<>();
      this.fragmentHelper = new FragmentHelper();
   }

   // Returns a context whose font scale is fixed at 1.0.
   private final Context applyFixedFontScale(Context context) {
      // Forcing fontScale to 1.0 means a system text-size setting such as 1.3 no longer enlarges
      // text, because text is measured through the derived context.
      Configuration configuration = context.getResources().getConfiguration();
      configuration.fontScale = 1.0F;
      Context scaledContext = context.createConfigurationContext(configuration);
      Intrinsics.checkNotNullExpressionValue(scaledContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return scaledContext;
   }

   /**
    * Passes the same permission map to the callbacks in the order they were registered; if no
    * callbacks are registered, the result is dropped.
    */
   private static final void dispatchPermissionResult(BaseActivity self, Map map) {
      Intrinsics.checkNotNullParameter(self, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Iterator iterator = self.permissionCallbacks.iterator();

      while(iterator.hasNext()) {
         ((ActivityResultCallback)iterator.next()).onActivityResult(map);
      }

   }

   /**
    * Works like the permission dispatch: each registered callback receives the same
    * ActivityResult, and with an empty list nothing happens.
    */
   private static final void dispatchActivityResult(BaseActivity self, ActivityResult result) {
      Intrinsics.checkNotNullParameter(self, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Iterator iterator = self.activityResultCallbacks.iterator();

      while(iterator.hasNext()) {
         ((ActivityResultCallback)iterator.next()).onActivityResult(result);
      }

   }

   protected abstract void initView();

   /**
    * Subclasses can return false so that a back press that no fragment blocked is ignored.
    */
   public boolean isBackEnabled() {
      return true;
   }

   /**
    * Throws if it is read before onCreate has called setBinding, for example from the constructor
    * or from attachBaseContext.
    */
   protected final VB getBinding() {
      VB current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
         return null;
      }
   }

   public final BaseActivity<VB>.FragmentHelper getFragmentHelper() {
      return this.fragmentHelper;
   }

   protected abstract VB createBinding();

   /**
    * The callback stays registered until onDestroy, so it also receives the results of launches
    * made through the same launcher by other callers.
    */
   public final ActivityResultLauncher<String[]> registerPermissionCallback(ActivityResultCallback<Map<String, Boolean>> callback) {
      Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.permissionCallbacks.add(callback);
      return this.permissionLauncher;
   }

   @Override
   protected void attachBaseContext(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Because this runs before onCreate, the whole activity's resources see a font scale of 1.0.
      super.attachBaseContext(this.applyFixedFontScale(context));
   }

   protected final void setBinding(VB value) {
      Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.binding = value;
   }

   public final void setActivity(Activity value) {
      Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.activity = value;
   }

   @Override
   public final void onBackPressed() {
      // Only a BaseBindingFragment that reports canGoBack() as false can block the press; any
      // other fragment, or no visible fragment, falls through to isBackEnabled.
      Fragment fragment = this.fragmentHelper.findTopFragment();
      if (fragment != null) {
         boolean isBaseFragment = fragment instanceof BaseBindingFragment;
         if (isBaseFragment) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + fragment.getClass().getSimpleName()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + ((BaseBindingFragment)fragment).canGoBack());
         }

         // The visible fragment may block the back press.
         if (isBaseFragment && !((BaseBindingFragment)fragment).canGoBack()) {
            return;
         }
      }

      if (this.isBackEnabled()) {
         super.onBackPressed();
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      // The order matters: the binding must be set before getBinding is read for the content view,
      // and initView runs last so that the views already exist.
      super.onCreate(bundle);
      ImmersionBar.with(this).init();
      this.setBinding(this.createBinding());
      this.setContentView(this.getBinding().getRoot());
      this.setActivity(this);
      this.initView();
   }

   @Override
   protected void onDestroy() {
      // Unregistering stops any further result deliveries, and clearing the lists drops the
      // references to the callbacks.
      this.activityResultLauncher.unregister();
      this.permissionLauncher.unregister();
      this.activityResultCallbacks.clear();
      this.permissionCallbacks.clear();
      super.onDestroy();
   }

   public final class FragmentHelper {
      /**
       * Returns the first fragment, in the fragment manager's list order, that passes all five
       * visibility checks; if none passes or the list is empty, it returns null.
       */
      public final Fragment findTopFragment() {
         Iterable fragments = BaseActivity.this.getSupportFragmentManager().getFragments();
         Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(new byte[]{}, new byte[]{}));

         for (Fragment fragment : (Iterable<Fragment>)fragments) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + fragment.getClass().getSimpleName()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + fragment.isAdded()
                  + " " + !fragment.isHidden() + " " + fragment.isVisible() + " " + fragment.isResumed() + " " + !fragment.isRemoving());
            if (fragment.isAdded() && !fragment.isHidden() && fragment.isVisible() && fragment.isResumed() && !fragment.isRemoving()) {
               return fragment;
            }
         }

         return null;
      }

      // Adds the fragment under the container's tag unless that instance is already there,
      // then shows fragments of the same class in the container and hides the others.
      public final <T extends Fragment> void showFragment(T fragment, int containerId) {
         Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
         FragmentTransaction transaction = BaseActivity.this.getSupportFragmentManager().beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, StringDecoder.decode(new byte[]{}, new byte[]{}));
         List<Fragment> fragments = BaseActivity.this.getSupportFragmentManager().getFragments();
         Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(new byte[]{}, new byte[]{}));
         boolean isCollection = fragments instanceof Collection;
         boolean shouldAdd;
         // With no fragments at all there is nothing to match, so the fragment is added at once.
         if (isCollection && fragments.isEmpty()) {
            shouldAdd = true;
         } else {
            Iterator<Fragment> iterator = fragments.iterator();

            while(true) {
               if (iterator.hasNext()) {
                  Fragment existing = iterator.next();
                  // A fragment counts as already present only if it equals the given fragment and
                  // carries the container's tag; for example, container id 42 gives the tag "42".
                  if (!Intrinsics.areEqual(existing, fragment) || !Intrinsics.areEqual(existing.getTag(), String.valueOf(containerId))) {
                     continue;
                  }

                  shouldAdd = false;
                  break;
               }

               // The loop ran out without a match, so the fragment is not present yet.
               shouldAdd = true;
               break;
            }
         }

         if (shouldAdd) {
            // The tag is the container id as a string, and the filter below depends on it.
            transaction.add(containerId, fragment, String.valueOf(containerId));
         }

         // The transaction has not been committed yet, so a fragment added just above is not in
         // this list and is not shown or hidden by the loop below.
         Iterable allFragments = BaseActivity.this.getSupportFragmentManager().getFragments();
         Intrinsics.checkNotNullExpressionValue(allFragments, StringDecoder.decode(new byte[]{}, new byte[]{}));
         ArrayList<Fragment> sameContainer = new ArrayList<>();

         for (Object item : allFragments) {
            if (Intrinsics.areEqual(((Fragment)item).getTag(), String.valueOf(containerId))) {
               sameContainer.add((Fragment)item);
            }
         }

         for (Fragment candidate : sameContainer) {
            Lifecycle.State state;
            // Classes are compared by name, so every instance of the requested class in this
            // container is shown and capped at RESUMED, while all others are hidden and held at
            // STARTED.
            if (candidate.getClass().getName().equals(fragment.getClass().getName())) {
               state = Lifecycle.State.RESUMED;
               transaction.show(candidate);
            } else {
               state = Lifecycle.State.STARTED;
               transaction.hide(candidate);
            }

            transaction.setMaxLifecycle(candidate, state);
         }

         // Once state has been saved, commit() would throw; commitAllowingStateLoss still applies
         // the change, but the change may be lost if the state is restored.
         if (BaseActivity.this.getSupportFragmentManager().isStateSaved()) {
            transaction.commitAllowingStateLoss();
         } else {
            transaction.commit();
         }

      }
   }

   /**
    * Has no members; the public constructor that takes a marker only delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
