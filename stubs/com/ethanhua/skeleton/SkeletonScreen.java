/*
 * Stand-in for the Skeleton library's SkeletonScreen (com.ethanhua:skeleton), which is not served:
 * a placeholder screen shown while content loads.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
