/*
 * Binds the video guide layout to typed fields. inflate creates the tree and hands it to bind,
 * which looks up each child view by id in a fixed order, throws a NullPointerException naming the
 * first absent one, and passes the rest to the constructor. Most views are kept twice, under a
 * descriptive name and under a name matching their id. The descriptive names do not always match
 * the ids, so the id-named twin shows which view a field really holds.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class ActivityVideoGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * controlsLayout holds cl_controller, and it has no id-named twin.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final ConstraintLayout videoLayout;
    @NonNull
    public final Group controlGroup;
    /**
     * playButton holds iv_cover, the same object as ivCover, and it is the only field pair typed
     * AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView playButton;
    /**
     * As bind passes them, fullscreenButton holds iv_close, backwardButton holds iv_back,
     * forwardButton holds iv_magnify, muteButton holds iv_video_ctrl and replayButton holds
     * iv_video_ctrl_small.
     */
    @NonNull
    public final ImageView fullscreenButton;
    @NonNull
    public final ImageView backwardButton;
    @NonNull
    public final ImageView forwardButton;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final ImageView replayButton;
    /**
     * progressBar is the sb_progress SeekBar, the same object as sbProgress.
     */
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextureView videoView;
    /**
     * currentTimeText holds tv_duration, and totalTimeText holds tv_progress; tvDuration and
     * tvProgress below are the same two objects.
     */
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView totalTimeText;
    /**
     * topShade holds v_top_shade, and it has no id-named twin.
     */
    @NonNull
    public final View topShade;
    /**
     * bottomShade holds v_magnify_touch, the same object as vMagnifyTouch.
     */
    @NonNull
    public final View bottomShade;

    // The same views under the names of their ids in activity_video_guide
    @NonNull
    public final ConstraintLayout clVideoRoot;
    @NonNull
    public final Group gpVideoController;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final AppCompatImageView ivCover;
    @NonNull
    public final ImageView ivMagnify;
    @NonNull
    public final ImageView ivVideoCtrl;
    @NonNull
    public final ImageView ivVideoCtrlSmall;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextureView textureView;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final View vMagnifyTouch;

    /**
     * Each id-named field is copied from one parameter, so a pair always shares a view. Because
     * ten parameters are image or View types, swapping two of the same type compiles but binds the
     * wrong views, and it also moves both names of the pair.
     */
    public ActivityVideoGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout controlsLayout, @NonNull ConstraintLayout videoLayout, @NonNull Group controlGroup, @NonNull AppCompatImageView playButton, @NonNull ImageView fullscreenButton, @NonNull ImageView backwardButton, @NonNull ImageView forwardButton, @NonNull ImageView muteButton, @NonNull ImageView replayButton, @NonNull SeekBar progressBar, @NonNull TextureView videoView, @NonNull TextView currentTimeText, @NonNull TextView totalTimeText, @NonNull View topShade, @NonNull View bottomShade) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.videoLayout = videoLayout;
        this.controlGroup = controlGroup;
        this.playButton = playButton;
        this.fullscreenButton = fullscreenButton;
        this.backwardButton = backwardButton;
        this.forwardButton = forwardButton;
        this.muteButton = muteButton;
        this.replayButton = replayButton;
        this.progressBar = progressBar;
        this.videoView = videoView;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.topShade = topShade;
        this.bottomShade = bottomShade;
        this.clVideoRoot = videoLayout;
        this.gpVideoController = controlGroup;
        this.ivBack = backwardButton;
        this.ivClose = fullscreenButton;
        this.ivCover = playButton;
        this.ivMagnify = forwardButton;
        this.ivVideoCtrl = muteButton;
        this.ivVideoCtrlSmall = replayButton;
        this.sbProgress = progressBar;
        this.textureView = videoView;
        this.tvDuration = currentTimeText;
        this.tvProgress = totalTimeText;
        this.vMagnifyTouch = bottomShade;
    }

    @NonNull
    public static ActivityVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_video_guide, null, false));
    }

    @NonNull
    public static ActivityVideoGuideBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the first view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.cl_controller;
            ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
            if (clController == null) break missingId;
            id = R.id.cl_video_root;
            ConstraintLayout clVideoRoot = ViewBindings.findChildViewById(rootView, id);
            if (clVideoRoot == null) break missingId;
            id = R.id.gp_video_controller;
            // A ConstraintLayout Group is a view in the tree, so it is found by id like the
            // others, and a missing one stops bind the same way.
            Group gpVideoController = ViewBindings.findChildViewById(rootView, id);
            if (gpVideoController == null) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;
            id = R.id.iv_magnify;
            ImageView ivMagnify = ViewBindings.findChildViewById(rootView, id);
            if (ivMagnify == null) break missingId;
            id = R.id.iv_video_ctrl;
            ImageView ivVideoCtrl = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCtrl == null) break missingId;
            id = R.id.iv_video_ctrl_small;
            ImageView ivVideoCtrlSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCtrlSmall == null) break missingId;
            id = R.id.sb_progress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) break missingId;
            id = R.id.texture_view;
            TextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) break missingId;
            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) break missingId;
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) break missingId;
            id = R.id.v_magnify_touch;
            View vMagnifyTouch = ViewBindings.findChildViewById(rootView, id);
            if (vMagnifyTouch == null) break missingId;
            // v_top_shade is looked up last but passed before v_magnify_touch, because the
            // constructor takes topShade ahead of bottomShade.
            id = R.id.v_top_shade;
            View vTopShade = ViewBindings.findChildViewById(rootView, id);
            if (vTopShade == null) break missingId;
            // The arguments follow constructor order, not lookup order. For example, ivCover is
            // passed before ivClose and ivBack even though it was found after them.
            return new ActivityVideoGuideBinding((ConstraintLayout) rootView, clController,
                clVideoRoot, gpVideoController, ivCover, ivClose, ivBack, ivMagnify, ivVideoCtrl,
                ivVideoCtrlSmall, sbProgress, textureView, tvDuration, tvProgress, vTopShade,
                vMagnifyTouch);
        }
        // getResourceName gives the full resource name of the missing id for the message, so the
        // error names the view and not a number.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
