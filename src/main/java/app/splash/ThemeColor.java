/*
 * Color states published through SplashViewModel.colorState, which starts at RED.
 */
package app.splash;

public enum ThemeColor {
    WHITE,
    RED
}
