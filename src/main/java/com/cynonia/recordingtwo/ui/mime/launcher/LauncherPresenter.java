/*
 * Holds its view and, when initWithPermissions is called, hides the loading indicator and then
 * moves to the main screen, with no work in between.
 */
package com.cynonia.recordingtwo.ui.mime.launcher;

public class LauncherPresenter implements LauncherContract.Presenter {
    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        view.hideLoading();
        view.toMain();
    }
}
