package videoguide

/** Length and position of the guide video, both in whole seconds. */
class VideoInfo(var totalSeconds: Long, var currentSeconds: Long)
