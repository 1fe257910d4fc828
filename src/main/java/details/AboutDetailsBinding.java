/*
 * Holds typed references to every view of one inflated about layout, so callers use fields instead
 * of repeated id lookups. inflate builds the tree from Layouts.aboutLayout, optionally adds it to
 * a parent and hands it to bind. bind finds each view by its id from DrawableIds in a fixed order.
 * If every lookup succeeds, it passes the views to the private constructor, which stores them in
 * final fields. The first lookup that fails stops the search and throws a NullPointerException
 * naming that view's resource, so an instance only exists with every view field non-null.
 */
package details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;
import app.ui2.DrawableIds;
import app.ui2.Layouts;

public final class AboutDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the view it receives to FrameLayout, so a root of
   * any other type fails with ClassCastException before an instance is built.
   */
  private final FrameLayout rootView;

  /**
   * Header group: the layout, the logo image, and the version label and value; AboutFragment
   * writes the version name into versionValue.
   */
  public final LinearLayout headerLayout;

  public final ImageView logoImage;

  public final TextView versionLabel;

  public final TextView versionValue;

  public final TextView statsLabelOne;

  public final TextView statsLabelTwo;

  public final LinearLayout statsLayout;

  /**
   * Six count views; AboutFragment sets the first three from ReaderStore counts on setup and on
   * every resume.
   */
  public final TextView statsValueOne;

  public final TextView statsValueTwo;

  public final TextView statsValueThree;

  public final TextView statsValueFour;

  public final TextView statsValueFive;

  public final TextView statsValueSix;

  /**
   * Container and three editable fields, typed as EditText so callers can read and set their input
   * without casting.
   */
  public final LinearLayout inputLayout;

  public final android.widget.EditText inputFieldOne;

  public final android.widget.EditText inputFieldTwo;

  public final android.widget.EditText inputFieldThree;

  /**
   * Structural views (frames, scroll views, linear layouts and images) are required exactly like
   * every other view, so a layout that lacks any one of them cannot be bound at all.
   */
  public final android.widget.FrameLayout frameOne;

  public final android.widget.FrameLayout frameTwo;

  public final android.widget.ScrollView scrollOne;

  public final android.widget.ImageView imageTwo;

  public final android.widget.FrameLayout frameThree;

  public final android.widget.ScrollView scrollTwo;

  public final android.widget.LinearLayout linearOne;

  public final android.widget.LinearLayout linearTwo;

  public final android.widget.FrameLayout frameFour;

  public final android.widget.LinearLayout linearThree;

  public final android.widget.ScrollView scrollThree;

  public final android.widget.ImageView imageThree;

  /**
   * Eighteen text views, looked up in numeric order from textOne to textEighteen.
   */
  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final TextView textThirteen;

  public final TextView textFourteen;

  public final TextView textFifteen;

  public final TextView textSixteen;

  public final TextView textSeventeen;

  public final TextView textEighteen;

  public final android.widget.FrameLayout frameFive;

  public final android.widget.LinearLayout linearFour;

  public final android.widget.ScrollView scrollFour;

  /**
   * Five clickable text views; AboutFragment sets a listener on each and also changes the text of
   * clearCacheButton.
   */
  public final TextView feedbackButton;

  public final TextView primaryInfoButton;

  public final TextView secondaryInfoButton;

  public final TextView licensesButton;

  public final TextView clearCacheButton;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * argument for null. Many parameters share a type, so a swapped pair would still compile; the
   * order must match the single call in bind argument for argument.
   */
  private AboutDetailsBinding(FrameLayout rootView, LinearLayout headerLayout,
      ImageView logoImage, TextView versionLabel, TextView versionValue,
      TextView statsLabelOne, TextView statsLabelTwo,
      LinearLayout statsLayout, TextView statsValueOne,
      TextView statsValueTwo, TextView statsValueThree,
      TextView statsValueFour, TextView statsValueFive,
      TextView statsValueSix, LinearLayout inputLayout,
      android.widget.EditText inputFieldOne, android.widget.EditText inputFieldTwo,
      android.widget.EditText inputFieldThree, android.widget.FrameLayout frameOne,
      android.widget.FrameLayout frameTwo, android.widget.ScrollView scrollOne,
      android.widget.ImageView imageTwo, android.widget.FrameLayout frameThree,
      android.widget.ScrollView scrollTwo, android.widget.LinearLayout linearOne,
      android.widget.LinearLayout linearTwo, android.widget.FrameLayout frameFour,
      android.widget.LinearLayout linearThree,
      android.widget.ScrollView scrollThree, android.widget.ImageView imageThree,
      TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight, TextView textNine,
      TextView textTen, TextView textEleven, TextView textTwelve,
      TextView textThirteen, TextView textFourteen, TextView textFifteen,
      TextView textSixteen, TextView textSeventeen, TextView textEighteen,
      android.widget.FrameLayout frameFive,
      android.widget.LinearLayout linearFour, android.widget.ScrollView scrollFour,
      TextView feedbackButton, TextView primaryInfoButton, TextView secondaryInfoButton, TextView licensesButton, TextView clearCacheButton) {
    // Plain assignments with no checks of their own; all validation happened in bind before this
    // call.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.versionLabel = versionLabel;
    this.versionValue = versionValue;
    this.statsLabelOne = statsLabelOne;
    this.statsLabelTwo = statsLabelTwo;
    this.statsLayout = statsLayout;
    this.statsValueOne = statsValueOne;
    this.statsValueTwo = statsValueTwo;
    this.statsValueThree = statsValueThree;
    this.statsValueFour = statsValueFour;
    this.statsValueFive = statsValueFive;
    this.statsValueSix = statsValueSix;
    this.inputLayout = inputLayout;
    this.inputFieldOne = inputFieldOne;
    this.inputFieldTwo = inputFieldTwo;
    this.inputFieldThree = inputFieldThree;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.scrollOne = scrollOne;
    this.imageTwo = imageTwo;
    this.frameThree = frameThree;
    this.scrollTwo = scrollTwo;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.frameFour = frameFour;
    this.linearThree = linearThree;
    this.scrollThree = scrollThree;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.frameFive = frameFive;
    this.linearFour = linearFour;
    this.scrollFour = scrollFour;
    this.feedbackButton = feedbackButton;
    this.primaryInfoButton = primaryInfoButton;
    this.secondaryInfoButton = secondaryInfoButton;
    this.licensesButton = licensesButton;
    this.clearCacheButton = clearCacheButton;
  }

  /**
   * Returns the FrameLayout root, the view a fragment or activity puts on screen.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: no parent layout parameters are applied and nothing is attached.
   */
  public static AboutDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  public static AboutDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false, so the call returns the layout root itself rather than
    // the parent, which is what bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(Layouts.aboutLayout, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view is already a child of
      // parent.
      parent.addView(root);
    }
    // A missing view surfaces from this call as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Looks up every view under rootView in the same order as the fields, and either returns a
   * complete binding or throws; no partial binding is ever returned.
   */
  public static AboutDetailsBinding bind(View rootView) {
    // Set before each search, so after an early exit from the block it still holds the id of the
    // view that was not found.
    int id;
    // leaves the block with the id of the first view that is missing
    missingId: {
      // Each step sets id, searches with ViewBindings.findChildViewById and breaks out of the
      // labeled block on null. For example, if logoImage is absent, id equals
      // DrawableIds.logoImage at the break, and the error names that resource.
      id = DrawableIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = DrawableIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = DrawableIds.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = DrawableIds.versionValue;
      TextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      id = DrawableIds.statsLabelOne;
      TextView statsLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (statsLabelOne == null) {
        break missingId;
      }

      id = DrawableIds.statsLabelTwo;
      TextView statsLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (statsLabelTwo == null) {
        break missingId;
      }

      // statsLayout comes after the two stats labels and before the six value views; this order
      // only decides which missing view is reported when several are absent.
      id = DrawableIds.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      // statsValueOne to statsValueThree are the views AboutFragment writes counts into; requiring
      // them here lets showStats set their text without null checks.
      id = DrawableIds.statsValueOne;
      TextView statsValueOne = ViewBindings.findChildViewById(rootView, id);
      if (statsValueOne == null) {
        break missingId;
      }

      id = DrawableIds.statsValueTwo;
      TextView statsValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (statsValueTwo == null) {
        break missingId;
      }

      id = DrawableIds.statsValueThree;
      TextView statsValueThree = ViewBindings.findChildViewById(rootView, id);
      if (statsValueThree == null) {
        break missingId;
      }

      // statsValueFour to statsValueSix are required as strictly, even though AboutFragment does
      // not write to them.
      id = DrawableIds.statsValueFour;
      TextView statsValueFour = ViewBindings.findChildViewById(rootView, id);
      if (statsValueFour == null) {
        break missingId;
      }

      id = DrawableIds.statsValueFive;
      TextView statsValueFive = ViewBindings.findChildViewById(rootView, id);
      if (statsValueFive == null) {
        break missingId;
      }

      id = DrawableIds.statsValueSix;
      TextView statsValueSix = ViewBindings.findChildViewById(rootView, id);
      if (statsValueSix == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with the right id but the wrong class fails with
      // ClassCastException at this assignment, not through the missing-id path.
      id = DrawableIds.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The three input fields must be EditText or a subclass of it, by the same generic cast.
      id = DrawableIds.inputFieldOne;
      android.widget.EditText inputFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldOne == null) {
        break missingId;
      }

      id = DrawableIds.inputFieldTwo;
      android.widget.EditText inputFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldTwo == null) {
        break missingId;
      }

      id = DrawableIds.inputFieldThree;
      android.widget.EditText inputFieldThree = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldThree == null) {
        break missingId;
      }

      // Frames, scroll views and images that no shown code uses are still mandatory; removing one
      // from the layout makes every bind call throw.
      id = DrawableIds.frameOne;
      android.widget.FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = DrawableIds.frameTwo;
      android.widget.FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = DrawableIds.scrollOne;
      android.widget.ScrollView scrollOne = ViewBindings.findChildViewById(rootView, id);
      if (scrollOne == null) {
        break missingId;
      }

      id = DrawableIds.imageTwo;
      android.widget.ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = DrawableIds.frameThree;
      android.widget.FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = DrawableIds.scrollTwo;
      android.widget.ScrollView scrollTwo = ViewBindings.findChildViewById(rootView, id);
      if (scrollTwo == null) {
        break missingId;
      }

      id = DrawableIds.linearOne;
      android.widget.LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = DrawableIds.linearTwo;
      android.widget.LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = DrawableIds.frameFour;
      android.widget.FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = DrawableIds.linearThree;
      android.widget.LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = DrawableIds.scrollThree;
      android.widget.ScrollView scrollThree = ViewBindings.findChildViewById(rootView, id);
      if (scrollThree == null) {
        break missingId;
      }

      id = DrawableIds.imageThree;
      android.widget.ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // The text views follow in numeric order; a gap anywhere in the sequence stops binding at
      // that number and reports it.
      id = DrawableIds.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = DrawableIds.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = DrawableIds.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = DrawableIds.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = DrawableIds.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = DrawableIds.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = DrawableIds.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = DrawableIds.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = DrawableIds.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = DrawableIds.textTen;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = DrawableIds.textEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = DrawableIds.textTwelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = DrawableIds.textThirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = DrawableIds.textFourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = DrawableIds.textFifteen;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = DrawableIds.textSixteen;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = DrawableIds.textSeventeen;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = DrawableIds.textEighteen;
      TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      // The remaining containers come before the buttons, so a missing container is reported even
      // when a button is also missing.
      id = DrawableIds.frameFive;
      android.widget.FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
      if (frameFive == null) {
        break missingId;
      }

      id = DrawableIds.linearFour;
      android.widget.LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = DrawableIds.scrollFour;
      android.widget.ScrollView scrollFour = ViewBindings.findChildViewById(rootView, id);
      if (scrollFour == null) {
        break missingId;
      }

      // Buttons are looked up last; these are the views AboutFragment attaches listeners to.
      id = DrawableIds.feedbackButton;
      TextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = DrawableIds.primaryInfoButton;
      TextView primaryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoButton == null) {
        break missingId;
      }

      id = DrawableIds.secondaryInfoButton;
      TextView secondaryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfoButton == null) {
        break missingId;
      }

      id = DrawableIds.licensesButton;
      TextView licensesButton = ViewBindings.findChildViewById(rootView, id);
      if (licensesButton == null) {
        break missingId;
      }

      // Last lookup: once it passes, every local declared in this block is known to be non-null.
      id = DrawableIds.clearCacheButton;
      TextView clearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list exactly; rootView is cast only here,
      // after all lookups have succeeded.
      return new AboutDetailsBinding((FrameLayout) rootView, headerLayout, logoImage, versionLabel, versionValue, statsLabelOne, statsLabelTwo, statsLayout, statsValueOne, statsValueTwo, statsValueThree, statsValueFour, statsValueFive, statsValueSix, inputLayout, inputFieldOne, inputFieldTwo, inputFieldThree, frameOne, frameTwo, scrollOne, imageTwo, frameThree, scrollTwo, linearOne, linearTwo, frameFour, linearThree, scrollThree, imageThree, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen, textSixteen, textSeventeen, textEighteen, frameFive, linearFour, scrollFour, feedbackButton, primaryInfoButton, secondaryInfoButton, licensesButton, clearCacheButton);
    }
    // Reached only through a break. getResourceName turns the saved id into its resource name, and
    // throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix with the resource name appended; NullPointerException is
    // thrown directly, not raised by a dereference.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
