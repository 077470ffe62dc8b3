/*
 * Turns Android layout resource ids and view tag strings into binding objects for the 29 layouts
 * listed here, and names the single binding variable id. getDataBinder first converts a resource
 * id into a local number from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected tag string before it builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup,
 * so the tag strings in the switch and in that table must stay identical. Layouts not listed here
 * yield null or 0, and collectDependencies supplies three further mappers that may also handle
 * layouts.
 */
package com.jalderel.audio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.databinding.ActivityAudioEditBindingImpl;
import com.jalderel.audio.databinding.ActivityAudioExtractBindingImpl;
import com.jalderel.audio.databinding.ActivityAudioListBindingImpl;
import com.jalderel.audio.databinding.ActivityAudioToTextBindingImpl;
import com.jalderel.audio.databinding.ActivityBlankBindingImpl;
import com.jalderel.audio.databinding.ActivityCoverBindingImpl;
import com.jalderel.audio.databinding.ActivityEstablishBindingImpl;
import com.jalderel.audio.databinding.ActivityFadeInBindingImpl;
import com.jalderel.audio.databinding.ActivityIntroductionBindingImpl;
import com.jalderel.audio.databinding.ActivityLauncherBindingImpl;
import com.jalderel.audio.databinding.ActivityMainBindingImpl;
import com.jalderel.audio.databinding.ActivitySplicingBindingImpl;
import com.jalderel.audio.databinding.ActivityStereoBindingImpl;
import com.jalderel.audio.databinding.ActivityTransformationBindingImpl;
import com.jalderel.audio.databinding.ActivityVariableSpeedBindingImpl;
import com.jalderel.audio.databinding.ActivityVideoBindingImpl;
import com.jalderel.audio.databinding.ActivityVideoEditBindingImpl;
import com.jalderel.audio.databinding.ActivityVideoPreviewBindingImpl;
import com.jalderel.audio.databinding.ActivityVideoSynthesisBindingImpl;
import com.jalderel.audio.databinding.ActivityVolumeAdjustBindingImpl;
import com.jalderel.audio.databinding.FraMainAudioBindingImpl;
import com.jalderel.audio.databinding.FraMainMyBindingImpl;
import com.jalderel.audio.databinding.FraMainOneBindingImpl;
import com.jalderel.audio.databinding.FraMainTextBindingImpl;
import com.jalderel.audio.databinding.FraMainThreeBindingImpl;
import com.jalderel.audio.databinding.FraMainTwoBindingImpl;
import com.jalderel.audio.databinding.FraMainVideoBindingImpl;
import com.jalderel.audio.databinding.FraRecordingBindingImpl;
import com.jalderel.audio.databinding.FraTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here", so no real entry may use 0. Each of the
   * 29 numbers must be distinct and have exactly one matching switch case.
   */
  private static final int LAYOUT_ACTIVITYAUDIOEDIT = 1;

  private static final int LAYOUT_ACTIVITYAUDIOEXTRACT = 2;

  private static final int LAYOUT_ACTIVITYAUDIOLIST = 3;

  private static final int LAYOUT_ACTIVITYAUDIOTOTEXT = 4;

  private static final int LAYOUT_ACTIVITYBLANK = 5;

  private static final int LAYOUT_ACTIVITYCOVER = 6;

  private static final int LAYOUT_ACTIVITYESTABLISH = 7;

  private static final int LAYOUT_ACTIVITYFADEIN = 8;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 9;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYSPLICING = 12;

  private static final int LAYOUT_ACTIVITYSTEREO = 13;

  private static final int LAYOUT_ACTIVITYTRANSFORMATION = 14;

  private static final int LAYOUT_ACTIVITYVARIABLESPEED = 15;

  private static final int LAYOUT_ACTIVITYVIDEO = 16;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 17;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYVIDEOSYNTHESIS = 19;

  private static final int LAYOUT_ACTIVITYVOLUMEADJUST = 20;

  private static final int LAYOUT_FRAMAINAUDIO = 21;

  private static final int LAYOUT_FRAMAINMY = 22;

  private static final int LAYOUT_FRAMAINONE = 23;

  private static final int LAYOUT_FRAMAINTEXT = 24;

  private static final int LAYOUT_FRAMAINTHREE = 25;

  private static final int LAYOUT_FRAMAINTWO = 26;

  private static final int LAYOUT_FRAMAINVIDEO = 27;

  private static final int LAYOUT_FRARECORDING = 28;

  /**
   * The highest local number equals the entry count, 29, which is also the initial capacity given
   * to both lookup tables.
   */
  private static final int LAYOUT_FRATEXT = 29;

  /**
   * Keyed by R.layout resource id and valued by local number; the static block fills it once and
   * it is only read afterward.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each layout resource gets one entry here. A layout added to this set also needs a constant
    // above, a case in the switch and a tag in InnerLayoutIdLookup; without the entry here,
    // getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_edit, LAYOUT_ACTIVITYAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_extract, LAYOUT_ACTIVITYAUDIOEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_list, LAYOUT_ACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_to_text, LAYOUT_ACTIVITYAUDIOTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blank, LAYOUT_ACTIVITYBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_establish, LAYOUT_ACTIVITYESTABLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fade_in, LAYOUT_ACTIVITYFADEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splicing, LAYOUT_ACTIVITYSPLICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stereo, LAYOUT_ACTIVITYSTEREO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transformation, LAYOUT_ACTIVITYTRANSFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_variable_speed, LAYOUT_ACTIVITYVARIABLESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_synthesis, LAYOUT_ACTIVITYVIDEOSYNTHESIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volume_adjust, LAYOUT_ACTIVITYVOLUMEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_audio, LAYOUT_FRAMAINAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_text, LAYOUT_FRAMAINTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_video, LAYOUT_FRAMAINVIDEO);
    // Entries may go in any order, since SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_recording, LAYOUT_FRARECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_text, LAYOUT_FRATEXT);
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId R.layout.activity_cover maps to
   * local number 6, the root view's tag must then equal "layout/activity_cover_0", and a new
   * ActivityCoverBindingImpl is returned. It returns null when the layout is not in the table and
   * throws when the tag is missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, which skips every check below and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The switch compares this tag with String.equals, so a tag of any other type or text never
      // matches and reaches the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a plain RuntimeException, distinct from the
      // IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through to the next. The
      // 29 cases cover every local number, so no value that passed the check above gets past the
      // switch.
      switch(localizedLayoutId) {
        // The _0 suffix is part of the expected text, so "layout/activity_audio_edit" without it,
        // or a tag naming another layout, fails the equals check and throws.
        case  LAYOUT_ACTIVITYAUDIOEDIT: {
          if ("layout/activity_audio_edit_0".equals(tag)) {
            return new ActivityAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOEXTRACT: {
          if ("layout/activity_audio_extract_0".equals(tag)) {
            return new ActivityAudioExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOLIST: {
          if ("layout/activity_audio_list_0".equals(tag)) {
            return new ActivityAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTOTEXT: {
          if ("layout/activity_audio_to_text_0".equals(tag)) {
            return new ActivityAudioToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLANK: {
          if ("layout/activity_blank_0".equals(tag)) {
            return new ActivityBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVER: {
          if ("layout/activity_cover_0".equals(tag)) {
            return new ActivityCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESTABLISH: {
          if ("layout/activity_establish_0".equals(tag)) {
            return new ActivityEstablishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_establish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFADEIN: {
          if ("layout/activity_fade_in_0".equals(tag)) {
            return new ActivityFadeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fade_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODUCTION: {
          if ("layout/activity_introduction_0".equals(tag)) {
            return new ActivityIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYSPLICING: {
          if ("layout/activity_splicing_0".equals(tag)) {
            return new ActivitySplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEREO: {
          if ("layout/activity_stereo_0".equals(tag)) {
            return new ActivityStereoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stereo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFORMATION: {
          if ("layout/activity_transformation_0".equals(tag)) {
            return new ActivityTransformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transformation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVARIABLESPEED: {
          if ("layout/activity_variable_speed_0".equals(tag)) {
            return new ActivityVariableSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_variable_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDIT: {
          if ("layout/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSYNTHESIS: {
          if ("layout/activity_video_synthesis_0".equals(tag)) {
            return new ActivityVideoSynthesisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_synthesis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUMEADJUST: {
          if ("layout/activity_volume_adjust_0".equals(tag)) {
            return new ActivityVolumeAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volume_adjust is invalid. Received: " + tag);
        }
        // Cases 21 to 29 cover the fra_ layouts and keep the same check-then-construct rule as the
        // activity_ cases 1 to 20.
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
        case  LAYOUT_FRAMAINTEXT: {
          if ("layout/fra_main_text_0".equals(tag)) {
            return new FraMainTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_text is invalid. Received: " + tag);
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
        case  LAYOUT_FRARECORDING: {
          if ("layout/fra_recording_0".equals(tag)) {
            return new FraRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_recording is invalid. Received: " + tag);
        }
        // This is the last case, local number 29; a new layout would need number 30, its own
        // constant and its own case.
        case  LAYOUT_FRATEXT: {
          if ("layout/fra_text_0".equals(tag)) {
            return new FraTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning this mapper has no entry for layoutId.
    return null;
  }

  /**
   * Variant for layouts given as several root views. A null or empty array gives null at once. For
   * a listed layout only the first view's tag is checked, and a missing tag throws; otherwise the
   * method returns null for every layout, since nothing here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The tag check runs only when layoutId is in the table; an unlisted layout goes straight to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a tag string back into its R.layout id.
   * Example: "layout/fra_text_0" returns R.layout.fra_text, while null or an unlisted tag returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent tag, so the null test comes before unboxing to keep a
    // missing key from throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. The table holds only id 0, "_all", matching
   * BR._all, so SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers whose layouts and variables may also be bound: the AndroidX base adapters
   * mapper and the mappers of two other packages. Each call creates a new instance of each one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.v.audio.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in a nested class, so its static block runs only on first
   * access, when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 must stay in step with the _all constant in BR.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId; like InnerBrLookup, it is filled on first access,
   * not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is the exact tag text tested in the matching switch case of getDataBinder;
      // changing one without the other makes getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/activity_audio_edit_0", R.layout.activity_audio_edit);
      sKeys.put("layout/activity_audio_extract_0", R.layout.activity_audio_extract);
      sKeys.put("layout/activity_audio_list_0", R.layout.activity_audio_list);
      sKeys.put("layout/activity_audio_to_text_0", R.layout.activity_audio_to_text);
      sKeys.put("layout/activity_blank_0", R.layout.activity_blank);
      sKeys.put("layout/activity_cover_0", R.layout.activity_cover);
      sKeys.put("layout/activity_establish_0", R.layout.activity_establish);
      sKeys.put("layout/activity_fade_in_0", R.layout.activity_fade_in);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splicing_0", R.layout.activity_splicing);
      sKeys.put("layout/activity_stereo_0", R.layout.activity_stereo);
      sKeys.put("layout/activity_transformation_0", R.layout.activity_transformation);
      sKeys.put("layout/activity_variable_speed_0", R.layout.activity_variable_speed);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_edit_0", R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/activity_video_synthesis_0", R.layout.activity_video_synthesis);
      sKeys.put("layout/activity_volume_adjust_0", R.layout.activity_volume_adjust);
      sKeys.put("layout/fra_main_audio_0", R.layout.fra_main_audio);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_text_0", R.layout.fra_main_text);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_main_video_0", R.layout.fra_main_video);
      sKeys.put("layout/fra_recording_0", R.layout.fra_recording);
      // This is the last of the 29 entries, one per local number, so every tag accepted by
      // getDataBinder also resolves here.
      sKeys.put("layout/fra_text_0", R.layout.fra_text);
    }
  }
}
