/*
 * Describes one product line on the dashboard: its fixed-line or mobile number, fixed-line
 * details, a display name builder and favourite offers. It also holds loading, error, mobile and
 * linked-account flags, plus a type string. Changes go through copy or copy$default, which return
 * a new instance; the fields are not final, but nothing here writes them after construction. The
 * new instance gets none of the inherited card values, so id, tag and the card texts must be set
 * again on every copy.
 */
package app.dashboard.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.displayname.DisplayNameBuilder;

public final class SectionProductUiState extends BaseCardUiState {
   private final String cli;
   private final String msisdn;
   private CliDetailsUiState fixedInfo;
   private DisplayNameBuilder label;
   private List favoriteOffers;
   private boolean isLoading;
    private boolean isError;
    private boolean isMobile;
    private String msisdnOrCli;
   private boolean isLinkAccount;
   private String type;

    /**
     * label, msisdnOrCli and type must be non-null, and the checks throw otherwise; hashCode
     * relies on this and calls their hashCode without a null test. All other values may be null.
     */
    public SectionProductUiState(String cli, String msisdn, CliDetailsUiState fixedInfo, DisplayNameBuilder label, List favoriteOffers, boolean isLoading, boolean isError, boolean isMobile, String msisdnOrCli, boolean isLinkAccount, String type) {
        Intrinsics.checkNotNullParameter(label,"label");
        Intrinsics.checkNotNullParameter(msisdnOrCli,"msisdnOrCli");
        Intrinsics.checkNotNullParameter(type,"type");
        this.cli = cli;
        this.msisdn = msisdn;
        this.fixedInfo = fixedInfo;
        this.label = label;
        this.favoriteOffers = favoriteOffers;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isMobile = isMobile;
        this.msisdnOrCli = msisdnOrCli;
        this.isLinkAccount = isLinkAccount;
        this.type = type;
    }

    // Each bit set in mask takes that value from the given state instead of the argument.
    public static SectionProductUiState copy$default(SectionProductUiState state, String cli, String msisdn, CliDetailsUiState fixedInfo, DisplayNameBuilder label, List favoriteOffers, boolean isLoading, boolean isError, boolean isMobile, String msisdnOrCli, boolean isLinkAccount, String type, int mask, Object unused) {
        // Bits run 1, 2, 4 and so on up to 1024, in parameter order. Example: mask 2015 sets every
        // bit except 32, so the result equals state apart from isLoading. A null label argument is
        // then harmless, because bit 8 replaces it before copy checks it.
        if ((mask & 1) != 0) {
            cli = state.cli;
        }

        if ((mask & 2) != 0) {
            msisdn = state.msisdn;
        }

        if ((mask & 4) != 0) {
            fixedInfo = state.fixedInfo;
        }

        if ((mask & 8) != 0) {
            label = state.label;
        }

        if ((mask & 16) != 0) {
            favoriteOffers = state.favoriteOffers;
        }

        if ((mask & 32) != 0) {
            isLoading = state.isLoading;
        }

        if ((mask & 64) != 0) {
            isError = state.isError;
        }

        if ((mask & 128) != 0) {
            isMobile = state.isMobile;
        }

        if ((mask & 256) != 0) {
            msisdnOrCli = state.msisdnOrCli;
        }

        if ((mask & 512) != 0) {
            isLinkAccount = state.isLinkAccount;
        }

        if ((mask & 1024) != 0) {
            type = state.type;
        }

        // copy repeats the non-null checks, so if the bit for label, msisdnOrCli or type is clear
        // and that argument is null, this call throws.
        return state.copy(cli, msisdn, fixedInfo, label, favoriteOffers, isLoading, isError, isMobile, msisdnOrCli, isLinkAccount, type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionProductUiState)) return false;

        SectionProductUiState that = (SectionProductUiState) other;

        // Inherited id, tag and card texts are not compared; favoriteOffers is compared with
        // List.equals, element by element and in order.
        if (!Intrinsics.areEqual(cli, that.cli)) return false;
        if (!Intrinsics.areEqual(msisdn, that.msisdn)) return false;
        if (!Intrinsics.areEqual(fixedInfo, that.fixedInfo)) return false;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        if (!Intrinsics.areEqual(favoriteOffers, that.favoriteOffers)) return false;
        if (isLoading != that.isLoading) return false;
        if (isError != that.isError) return false;
        if (isMobile != that.isMobile) return false;
        if (!Intrinsics.areEqual(msisdnOrCli, that.msisdnOrCli)) return false;
        if (isLinkAccount != that.isLinkAccount) return false;
        return Intrinsics.areEqual(type, that.type);
    }

    @Override
    public int hashCode() {
        int result = cli != null ? cli.hashCode() : 0;
        result = 31 * result + (msisdn != null ? msisdn.hashCode() : 0);
        result = 31 * result + (fixedInfo != null ? fixedInfo.hashCode() : 0);
        // No null guard is needed here, because the constructor has already rejected a null label,
        // msisdnOrCli or type.
        result = 31 * result + label.hashCode();
        result = 31 * result + (favoriteOffers != null ? favoriteOffers.hashCode() : 0);
        result = 31 * result + (isLoading ? 1 : 0);
        result = 31 * result + (isError ? 1 : 0);
        result = 31 * result + (isMobile ? 1 : 0);
        result = 31 * result + msisdnOrCli.hashCode();
        result = 31 * result + (isLinkAccount ? 1 : 0);
        result = 31 * result + type.hashCode();
        return result;
    }

   public final SectionProductUiState copy(String cli, String msisdn, CliDetailsUiState fixedInfo, DisplayNameBuilder label, List favoriteOffers, boolean isLoading, boolean isError, boolean isMobile, String msisdnOrCli, boolean isLinkAccount, String type) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(msisdnOrCli, "msisdnOrCli");
      Intrinsics.checkNotNullParameter(type, "type");
      return new SectionProductUiState(cli, msisdn, fixedInfo, label, favoriteOffers, isLoading, isError, isMobile, msisdnOrCli, isLinkAccount, type);
   }

   public final String getCli() {
      return this.cli;
   }

   /**
    * The raw list is handed back typed as CounterComponentUiState; its elements were not checked
    * when it was stored.
    */
   public final List<CounterComponentUiState> getFavoriteOffers() {
      return this.favoriteOffers;
   }

   public final CliDetailsUiState getFixedInfo() {
      return this.fixedInfo;
   }

   public final DisplayNameBuilder getLabel() {
      return this.label;
   }

   public final String getMsisdn() {
      return this.msisdn;
   }

    public final String getMsisdnOrCli() {
        return this.msisdnOrCli;
    }

    /**
     * type has no getter; it is read only by equals, hashCode, toString and the copy methods.
     */
    public final boolean isError() {
        return this.isError;
    }

    public final boolean isLinkAccount() {
        return this.isLinkAccount;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isMobile() {
        return this.isMobile;
    }

    @Override
    public String toString() {
        return "SectionProductUiState(cli=" + cli + ", msisdn=" + msisdn + ", fixedInfo=" + fixedInfo + ", label=" + label + ", favoriteOffers=" + favoriteOffers + ", isLoading=" + isLoading + ", isError=" + isError + ", isMobile=" + isMobile + ", msisdnOrCli=" + msisdnOrCli + ", isLinkAccount=" + isLinkAccount + ", type=" + type + ")";
    }

}
