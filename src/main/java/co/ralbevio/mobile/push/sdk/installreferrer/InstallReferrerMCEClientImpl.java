package co.ralbevio.mobile.push.sdk.installreferrer;

public class InstallReferrerMCEClientImpl implements InstallReferrerMCEClient {
}
