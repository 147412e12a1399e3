/*
 * Four animation themes: default, birthday, Santa and pride.
 */
package tobi;

public enum AnimationTheme {
    DEFAULT, BIRTHDAY, SANTA, PRIDE
}
