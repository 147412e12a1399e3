package counter;

/**
 * A referral row that ReferralsAdapter lists and ToggleCountBinding is given; its callers only pass it on.
 */
public class CountModel {
}
