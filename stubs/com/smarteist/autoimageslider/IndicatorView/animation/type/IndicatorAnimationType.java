// Stand-in for smarteist's AutoImageSlider (com.smarteist:autoimageslider), which no registry here serves:
// the page indicator's animation styles.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    NONE, SLIDE
}
