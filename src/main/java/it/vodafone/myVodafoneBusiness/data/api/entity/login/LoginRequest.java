package it.vodafone.myVodafoneBusiness.data.api.entity.login;

/**
 * Body of the password login. AccessPresenter fills it and LoginRequestEncryptor copies it with the
 * password encrypted.
 */
public class LoginRequest {

    public String username;
    public String password;
    public boolean generate_psg_token;
    public Payload payload;

    public static class Payload {
    }
}
