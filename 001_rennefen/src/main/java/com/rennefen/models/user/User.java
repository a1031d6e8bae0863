package com.rennefen.models.user;

import com.rennefen.enums.AllowanceType;

/**
 * A user of the print-management server, with the allowance left to spend.
 */
public class User {

    private int id;
    protected UserAllowance userAllowance;
    private String displayName;
    private String domain;
    private int maxPendingJobs;
    private boolean mustResetPINPassword;
    private String networkName;
    private String samAccountName;
    private boolean showComments;
    private String uniqueKey;
    private boolean useLastEntries;
    private String primaryEmailAddress;

    public User(int id) {
        this.id = id;
    }

    /**
     * Whether the user may still copy: always for no allowance (NONE), otherwise
     * while the balance the allowance type counts (remaining plus overdraft) is
     * above zero: the BW balance for COST, TOTAL_PAGES and BW_PAGES, the color
     * balance for COLOR_PAGES, either of them for BW_COLOR_PAGES.
     *
     * @return true if the user has balance left
     */
    public boolean hasBalance() {
        AllowanceType type = userAllowance.getType();
        boolean hasBalance = true;
        if (AllowanceType.COST.equals(type) || AllowanceType.TOTAL_PAGES.equals(type) || AllowanceType.BW_PAGES.equals(type)) {
            hasBalance = userAllowance.getTotalBWBalance() > 0;
        } else if (AllowanceType.COLOR_PAGES.equals(type)) {
            hasBalance = userAllowance.getTotalColorBalance() > 0;
        } else if (AllowanceType.BW_COLOR_PAGES.equals(type)) {
            hasBalance = userAllowance.getTotalBWBalance() > 0 || userAllowance.getTotalColorBalance() > 0;
        }
        return hasBalance;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("User [id=").append(id).append(", displayName=").append(displayName).append(", networkName=").append(networkName).append(", domain=").append(domain)
                .append(", userAllowance=").append(userAllowance).append("]").toString();
    }

    public int getId() {
        return id;
    }

    public UserAllowance getUserAllowance() {
        return userAllowance;
    }

    public void setAllowance(UserAllowance userAllowance) {
        this.userAllowance = userAllowance;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setMaxPendingJobs(int maxPendingJobs) {
        this.maxPendingJobs = maxPendingJobs;
    }

    public void setMustResetPINPassword(boolean mustResetPINPassword) {
        this.mustResetPINPassword = mustResetPINPassword;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setSamAccountName(String samAccountName) {
        this.samAccountName = samAccountName;
    }

    public void setShowComments(boolean showComments) {
        this.showComments = showComments;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setUseLastEntries(boolean useLastEntries) {
        this.useLastEntries = useLastEntries;
    }

    public void setPrimaryEmailAddress(String primaryEmailAddress) {
        this.primaryEmailAddress = primaryEmailAddress;
    }

}
