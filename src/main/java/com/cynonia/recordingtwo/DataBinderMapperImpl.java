/*
 * Resolves data binding objects for this module's layouts: getDataBinder turns an Android layout
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the inflated
 * root view's tag against the one string expected for that layout, and constructs the matching
 * binding class. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a bindable property id into its name using the same numbers BR
 * declares. collectDependencies returns further mappers alongside this one. Every lookup table is
 * private, filled once in a static initialiser and only read afterwards by the methods shown.
 */
package com.cynonia.recordingtwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonia.recordingtwo.databinding.ActivityAudioEditBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityAudioListBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityCalculatorBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityCourseBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityDetailsGoodsBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityDetailsWordBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityHideBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityIconBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityLauncherBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityMainBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityMemorandumBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityPictureRecognitionBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityRecordBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityTransformationBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityVoiceTranslateBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityVoiceTranslationBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityWebBindingImpl;
import com.cynonia.recordingtwo.databinding.ActivityXmindBindingImpl;
import com.cynonia.recordingtwo.databinding.FraBitmapBindingImpl;
import com.cynonia.recordingtwo.databinding.FraMainAudioBindingImpl;
import com.cynonia.recordingtwo.databinding.FraMainMyBindingImpl;
import com.cynonia.recordingtwo.databinding.FraMainOneBindingImpl;
import com.cynonia.recordingtwo.databinding.FraMainThreeBindingImpl;
import com.cynonia.recordingtwo.databinding.FraMainTwoBindingImpl;
import com.cynonia.recordingtwo.databinding.FraMainVideoBindingImpl;
import com.cynonia.recordingtwo.databinding.FraPictureRecognitionBindingImpl;
import com.cynonia.recordingtwo.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides the androidx DataBinderMapper contract and answers only for the
 * layouts and property ids listed in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 27 with no gaps and 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key, so 0 can mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYAUDIOEDIT = 1;

  private static final int LAYOUT_ACTIVITYAUDIOLIST = 2;

  private static final int LAYOUT_ACTIVITYCALCULATOR = 3;

  private static final int LAYOUT_ACTIVITYCOURSE = 4;

  private static final int LAYOUT_ACTIVITYDETAILSGOODS = 5;

  private static final int LAYOUT_ACTIVITYDETAILSWORD = 6;

  private static final int LAYOUT_ACTIVITYHIDE = 7;

  private static final int LAYOUT_ACTIVITYICON = 8;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMEMORANDUM = 11;

  private static final int LAYOUT_ACTIVITYPICTURERECOGNITION = 12;

  private static final int LAYOUT_ACTIVITYRECORD = 13;

  private static final int LAYOUT_ACTIVITYTRANSFORMATION = 14;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATE = 15;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATION = 16;

  private static final int LAYOUT_ACTIVITYWEB = 17;

  private static final int LAYOUT_ACTIVITYXMIND = 18;

  private static final int LAYOUT_FRABITMAP = 19;

  private static final int LAYOUT_FRAMAINAUDIO = 20;

  private static final int LAYOUT_FRAMAINMY = 21;

  private static final int LAYOUT_FRAMAINONE = 22;

  private static final int LAYOUT_FRAMAINTHREE = 23;

  private static final int LAYOUT_FRAMAINTWO = 24;

  private static final int LAYOUT_FRAMAINVIDEO = 25;

  private static final int LAYOUT_FRAPICTURERECOGNITION = 26;

  /**
   * Highest local number; it matches the capacity 27 given to both layout tables, one entry per
   * layout.
   */
  private static final int LAYOUT_LAYOUTTITLEBAR = 27;

  /**
   * Keys are R.layout resource ids, values are the local numbers above; an id not in the table
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Adding a layout means adding a constant, a put here, a switch case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup; leaving out the put makes that layout resolve to null with
    // no error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_audio_edit, LAYOUT_ACTIVITYAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_audio_list, LAYOUT_ACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_details_goods, LAYOUT_ACTIVITYDETAILSGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_details_word, LAYOUT_ACTIVITYDETAILSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_hide, LAYOUT_ACTIVITYHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_icon, LAYOUT_ACTIVITYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_memorandum, LAYOUT_ACTIVITYMEMORANDUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_picture_recognition, LAYOUT_ACTIVITYPICTURERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_transformation, LAYOUT_ACTIVITYTRANSFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_voice_translate, LAYOUT_ACTIVITYVOICETRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_voice_translation, LAYOUT_ACTIVITYVOICETRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.activity_xmind, LAYOUT_ACTIVITYXMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_bitmap, LAYOUT_FRABITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_main_audio, LAYOUT_FRAMAINAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_main_video, LAYOUT_FRAMAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.fra_picture_recognition, LAYOUT_FRAPICTURERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynonia.recordingtwo.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  /**
   * Single-root variant: returns a binding for a known layout whose root view carries the expected
   * tag, null for a layout not in the table, and throws when the tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.activity_main yields 10, while a resource id not put in the static
    // block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips straight to the final return null, so unknown layouts get null rather
    // than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these, so views of unknown
      // layouts never need a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<layout name>_0" exactly,
      // compared with String.equals so a tag that is not a String also fails, and the binding is
      // built from the passed component and view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOEDIT: {
          // Worked case: activity_main (local 10) with tag "layout/activity_main_0" builds an
          // ActivityMainBindingImpl; a tag of "layout/activity_main_1" falls through to the throw
          // below.
          if ("layout/activity_audio_edit_0".equals(tag)) {
            return new ActivityAudioEditBindingImpl(component, view);
          }
          // The message names the layout and includes the received tag, so a mismatch shows which
          // tag the view actually carried.
          throw new IllegalArgumentException("The tag for activity_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOLIST: {
          if ("layout/activity_audio_list_0".equals(tag)) {
            return new ActivityAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCULATOR: {
          if ("layout/activity_calculator_0".equals(tag)) {
            return new ActivityCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSGOODS: {
          if ("layout/activity_details_goods_0".equals(tag)) {
            return new ActivityDetailsGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSWORD: {
          if ("layout/activity_details_word_0".equals(tag)) {
            return new ActivityDetailsWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDE: {
          if ("layout/activity_hide_0".equals(tag)) {
            return new ActivityHideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICON: {
          if ("layout/activity_icon_0".equals(tag)) {
            return new ActivityIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORANDUM: {
          if ("layout/activity_memorandum_0".equals(tag)) {
            return new ActivityMemorandumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memorandum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURERECOGNITION: {
          if ("layout/activity_picture_recognition_0".equals(tag)) {
            return new ActivityPictureRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFORMATION: {
          if ("layout/activity_transformation_0".equals(tag)) {
            return new ActivityTransformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transformation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICETRANSLATE: {
          if ("layout/activity_voice_translate_0".equals(tag)) {
            return new ActivityVoiceTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICETRANSLATION: {
          if ("layout/activity_voice_translation_0".equals(tag)) {
            return new ActivityVoiceTranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXMIND: {
          if ("layout/activity_xmind_0".equals(tag)) {
            return new ActivityXmindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xmind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRABITMAP: {
          if ("layout/fra_bitmap_0".equals(tag)) {
            return new FraBitmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_bitmap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINAUDIO: {
          if ("layout/fra_main_audio_0".equals(tag)) {
            return new FraMainAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINVIDEO: {
          if ("layout/fra_main_video_0".equals(tag)) {
            return new FraMainVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAPICTURERECOGNITION: {
          if ("layout/fra_picture_recognition_0".equals(tag)) {
            return new FraPictureRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_picture_recognition is invalid. Received: " + tag);
        }
        // Last case, local number 27; the switch needs no default because each value 1 to 27 in
        // the lookup has a case, and each case either returns or throws.
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the lookup table.
    return null;
  }

  /**
   * Multi-root variant, taking the separate root views of one layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local-number lookup as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout whose first view has no tag
      // throws the same RuntimeException as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from several views, so every input that gets past the tag check
    // yields null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout resource id, with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not even
    // loaded.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag such as "layout/activity_main_1", and the
    // ternary below turns that into 0 instead of unboxing null, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name, e.g. 2 gives "titleRight"; an id outside 0 to 3 gives
   * null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call holding five further mappers, whose layouts and property ids
   * are not covered by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's own base-adapters mapper; the remaining four
    // are mappers from other packages of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.v.audio.DataBinderMapperImpl());
    result.add(new com.sollevik.edit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString reads it, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These ids and names have to stay in step with the constants in BR, since both describe the
      // same properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "titleRight");
      sKeys.put(3, "titleStr");
    }
  }

  /**
   * Holder class for the tag-to-resource table, built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the same tag string getDataBinder compares against, so a layout's entry here
      // and its switch case have to agree or the two lookups will disagree about that layout.
      sKeys.put("layout/activity_audio_edit_0", com.cynonia.recordingtwo.R.layout.activity_audio_edit);
      sKeys.put("layout/activity_audio_list_0", com.cynonia.recordingtwo.R.layout.activity_audio_list);
      sKeys.put("layout/activity_calculator_0", com.cynonia.recordingtwo.R.layout.activity_calculator);
      sKeys.put("layout/activity_course_0", com.cynonia.recordingtwo.R.layout.activity_course);
      sKeys.put("layout/activity_details_goods_0", com.cynonia.recordingtwo.R.layout.activity_details_goods);
      sKeys.put("layout/activity_details_word_0", com.cynonia.recordingtwo.R.layout.activity_details_word);
      sKeys.put("layout/activity_hide_0", com.cynonia.recordingtwo.R.layout.activity_hide);
      sKeys.put("layout/activity_icon_0", com.cynonia.recordingtwo.R.layout.activity_icon);
      sKeys.put("layout/activity_launcher_0", com.cynonia.recordingtwo.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.cynonia.recordingtwo.R.layout.activity_main);
      sKeys.put("layout/activity_memorandum_0", com.cynonia.recordingtwo.R.layout.activity_memorandum);
      sKeys.put("layout/activity_picture_recognition_0", com.cynonia.recordingtwo.R.layout.activity_picture_recognition);
      sKeys.put("layout/activity_record_0", com.cynonia.recordingtwo.R.layout.activity_record);
      sKeys.put("layout/activity_transformation_0", com.cynonia.recordingtwo.R.layout.activity_transformation);
      sKeys.put("layout/activity_voice_translate_0", com.cynonia.recordingtwo.R.layout.activity_voice_translate);
      sKeys.put("layout/activity_voice_translation_0", com.cynonia.recordingtwo.R.layout.activity_voice_translation);
      sKeys.put("layout/activity_web_0", com.cynonia.recordingtwo.R.layout.activity_web);
      sKeys.put("layout/activity_xmind_0", com.cynonia.recordingtwo.R.layout.activity_xmind);
      sKeys.put("layout/fra_bitmap_0", com.cynonia.recordingtwo.R.layout.fra_bitmap);
      sKeys.put("layout/fra_main_audio_0", com.cynonia.recordingtwo.R.layout.fra_main_audio);
      sKeys.put("layout/fra_main_my_0", com.cynonia.recordingtwo.R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", com.cynonia.recordingtwo.R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", com.cynonia.recordingtwo.R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", com.cynonia.recordingtwo.R.layout.fra_main_two);
      sKeys.put("layout/fra_main_video_0", com.cynonia.recordingtwo.R.layout.fra_main_video);
      sKeys.put("layout/fra_picture_recognition_0", com.cynonia.recordingtwo.R.layout.fra_picture_recognition);
      sKeys.put("layout/layout_title_bar_0", com.cynonia.recordingtwo.R.layout.layout_title_bar);
    }
  }
}
