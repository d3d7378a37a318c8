package display

/**
 * The top safe inset of the display cutout, in pixels, as the main screen measured it once its
 * window was attached; 0 on displays without a cutout.
 */
object DisplayCutoutInsets {

    @JvmStatic
    var safeInsetTop: Int = 0
}
