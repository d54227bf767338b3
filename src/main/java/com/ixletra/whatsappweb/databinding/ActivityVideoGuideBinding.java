package com.ixletra.whatsappweb.databinding;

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

/**
 * Binding for the video guide player: a TextureView for the video, a SeekBar for progress, time
 * labels and playback buttons.
 */
public final class ActivityVideoGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final ConstraintLayout videoLayout;
    /**
     * As a ConstraintLayout Group, controlGroup sets visibility for all the views it references at
     * once.
     */
    @NonNull
    public final Group controlGroup;
    /**
     * playButton is an AppCompatImageView, unlike the other buttons, which are plain ImageView.
     */
    @NonNull
    public final AppCompatImageView playButton;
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
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextureView videoView;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final View topShade;
    @NonNull
    public final View bottomShade;

    /**
     * Five ImageView, two TextView, two View and three ConstraintLayout parameters share types.
     * Position alone maps each argument to its field.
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
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
