/*
 * Audio entry of the works list: it fills the shared record list with records of type
 * "type_audio", drawn by RecordAudioAdapter. A row's clip, join/mix and convert buttons open their
 * tool screens with the file path; any other button falls back to the base class for rename, share
 * and delete.
 */
package com.jalderel.audio.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.FraMainAudioBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.adapter.RecordAudioAdapter;
import com.jalderel.audio.ui.mime.clip.AudioClipActivity;
import com.jalderel.audio.ui.mime.splicing.SplicingActivity;
import com.jalderel.audio.ui.mime.transformation.TransformationActivity;

import java.util.List;

/**
 * <pre>
 *     desc   : 音频管理
 * </pre>
 */
public class AudioFragment extends RecordListFragment<FraMainAudioBinding> {

    public static AudioFragment newInstance() {
        return new AudioFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_audio;
    }

    @Override
    protected String recordType() {
        // Passed to the record DAO's queryType on every resume, so only rows stored with exactly
        // this type are listed.
        return "type_audio";
    }

    @Override
    protected BaseRecylerAdapter<RecordEntity> createAdapter(List<RecordEntity> list) {
        // This fragment is the click target, so the row buttons reach baseOnClick below.
        return new RecordAudioAdapter(mContext, list, R.layout.item_record_audio, this);
    }

    @Override
    public void baseOnClick(View v, int position, Object item) {
        int id = v.getId();
        Bundle bundle = new Bundle();
        // The bundle is built before the id is checked, so every tool screen gets the same "path"
        // extra from the inherited list.
        bundle.putString("path", list.get(position).getPath());
        if (id == R.id.tv_clip || id == R.id.tv_edit) {
            skipAct(AudioClipActivity.class, bundle);
        } else if (id == R.id.tv_splicing || id == R.id.tv_hunyin) {
            // Join and mix are the two actions of the same screen; the file fills its first slot.
            skipAct(SplicingActivity.class, bundle);
        } else if (id == R.id.tv_zh) {
            skipAct(TransformationActivity.class, bundle);
        } else {
            // Rename, share and delete ids are handled by RecordListFragment.
            super.baseOnClick(v, position, item);
        }
    }
}
