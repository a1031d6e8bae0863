package com.rennefen.models.user;

import com.rennefen.enums.AllowanceType;

public class UserAllowance {

    private AllowanceType type;
    private float bwBalanceRemaining; // Black & White
    private float colorBalanceRemaining;
    private float bwBalanceOverdraft;
    private float colorBalanceOverdraft;

    /**
     * @return Total BW balance remaining. This is derived by taking BW balance remaining + BW balance Overdraft
     */
    public float getTotalBWBalance() {
        return this.bwBalanceRemaining + this.bwBalanceOverdraft;
    }

    /**
     * @return Total color balance remaining. This is derived by taking color balance remaining + color balance Overdraft
     */
    public float getTotalColorBalance() {
        return this.colorBalanceRemaining + this.colorBalanceOverdraft;
    }

    /**
     * Flag indicating if the user has exceeded their allowance. Currently always false.
     */
    public boolean isBalanceExceeded() {
        return false;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("UserAllowance [type=").append(type).append(", bwBalanceRemaining=").append(bwBalanceRemaining).append(", colorBalanceRemaining=").append(colorBalanceRemaining).append(", bwBalanceOverdraft=").append(bwBalanceOverdraft)
                .append(", colorBalanceOverdraft=").append(colorBalanceOverdraft).append("]").toString();
    }

    public AllowanceType getType() {
        return type;
    }

    public void setType(AllowanceType type) {
        this.type = type;
    }

    public float getBwBalanceRemaining() {
        return bwBalanceRemaining;
    }

    public void setBwBalanceRemaining(float bwBalanceRemaining) {
        this.bwBalanceRemaining = bwBalanceRemaining;
    }

    public float getColorBalanceRemaining() {
        return colorBalanceRemaining;
    }

    public void setColorBalanceRemaining(float colorBalanceRemaining) {
        this.colorBalanceRemaining = colorBalanceRemaining;
    }

    public float getBwBalanceOverdraft() {
        return bwBalanceOverdraft;
    }

    public void setBwBalanceOverdraft(float bwBalanceOverdraft) {
        this.bwBalanceOverdraft = bwBalanceOverdraft;
    }

    public float getColorBalanceOverdraft() {
        return colorBalanceOverdraft;
    }

    public void setColorBalanceOverdraft(float colorBalanceOverdraft) {
        this.colorBalanceOverdraft = colorBalanceOverdraft;
    }

}
