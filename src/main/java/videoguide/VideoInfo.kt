package videoguide

/** Length and position of the guide video, both in whole seconds despite their names. */
class VideoInfo(var totalTimeMills: Long, var currentTimeMills: Long)
