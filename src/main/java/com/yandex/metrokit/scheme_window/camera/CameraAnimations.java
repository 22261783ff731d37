/*
 * Static holder for a native factory that makes a smooth camera animation of the given duration.
 */
package com.yandex.metrokit.scheme_window.camera;

import androidx.annotation.NonNull;

import com.yandex.metrokit.Animation;

public class CameraAnimations {

    public static @NonNull native Animation smoothCameraAnimation(float duration) ;
}
