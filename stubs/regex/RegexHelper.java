// Stand-in for R8-renamed kotlin.text.Regex under the name ChangePasswordViewModel imports: matches = Regex.matches, group = Regex.replace.
package regex;

public final class RegexHelper {
    private final kotlin.text.Regex regex;

    public RegexHelper(String pattern) { regex = new kotlin.text.Regex(pattern); }

    public boolean matches(CharSequence input) { return regex.matches(input); }

    public String group(CharSequence input, String replacement) { return regex.replace(input, replacement); }
}
