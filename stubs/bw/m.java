// Stand-in for R8-renamed com.google.i18n.phonenumbers.Phonenumber.PhoneNumber: the served class,
// subclassed.
package bw;

import com.google.i18n.phonenumbers.Phonenumber;

public class m extends Phonenumber.PhoneNumber {
}
