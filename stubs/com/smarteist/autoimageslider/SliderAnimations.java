// Small working replacement for the AutoImageSlider library's page animations (com.smarteist.autoimageslider),
// which no registry here serves: only the zoom-out transformation the app uses.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    ZOOMOUTTRANSFORMATION
}
