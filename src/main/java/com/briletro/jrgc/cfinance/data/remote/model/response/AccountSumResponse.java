/*
 * Declares the response type for an account summary by binding BaseResponse's type parameter to
 * the nested DataList. DataList carries account-level amounts and counts together with a list of
 * AccountSumInfo loan entries. It only stores what it is given through getter and setter pairs.
 * Nothing here computes its totals or counts from the list or checks them against it, so the two
 * can disagree if the data does.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import java.util.List;

public class AccountSumResponse extends BaseResponse<AccountSumResponse.DataList> {

    /**
     * DataList is a non-static inner class, so each instance is tied to an enclosing
     * AccountSumResponse instance, unlike the static nested AddBankCard and SingleBankCardInfo
     * classes.
     */
    public class DataList {
        private String canBorrowAmount;//可借金额
        private String creditLine;//额度
        private String loaningCount;
        private String minAmount;
        /**
         * overdueCount and loanCount are int rather than String, so they read 0 until set, and a
         * caller cannot tell an unset count from a real zero.
         */
        private int overdueCount;//总逾期
        private int loanCount;
        private String totalLoanAmout;
        private String totalLoanAmoutStr;
        private String repaymentInCount; //待还款笔数
        /**
         * loanList is null until setLoanList is called, and the getter returns the stored list
         * itself, so changes made through it show up in this object.
         */
        private List<AccountSumInfo> loanList;//账单信息

        public String getCanBorrowAmount() {
            return canBorrowAmount;
        }

        public void setCanBorrowAmount(String canBorrowAmount) {
            this.canBorrowAmount = canBorrowAmount;
        }

        public String getCreditLine() {
            return creditLine;
        }

        public void setCreditLine(String creditLine) {
            this.creditLine = creditLine;
        }

        public String getLoaningCount() {
            return loaningCount;
        }

        public void setLoaningCount(String loaningCount) {
            this.loaningCount = loaningCount;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getRepaymentInCount() {
            return repaymentInCount;
        }

        public void setRepaymentInCount(String repaymentInCount) {
            this.repaymentInCount = repaymentInCount;
        }

        public List<AccountSumInfo> getLoanList() {
            return loanList;
        }

        public void setLoanList(List<AccountSumInfo> loanList) {
            this.loanList = loanList;
        }

        public int getOverdueCount() {
            return overdueCount;
        }

        public void setOverdueCount(int overdueCount) {
            this.overdueCount = overdueCount;
        }

        public int getLoanCount() {
            return loanCount;
        }

        public void setLoanCount(int loanCount) {
            this.loanCount = loanCount;
        }

        public String getTotalLoanAmout() {
            return totalLoanAmout;
        }

        public void setTotalLoanAmout(String totalLoanAmout) {
            this.totalLoanAmout = totalLoanAmout;
        }

        public String getTotalLoanAmoutStr() {
            return totalLoanAmoutStr;
        }

        public void setTotalLoanAmoutStr(String totalLoanAmoutStr) {
            this.totalLoanAmoutStr = totalLoanAmoutStr;
        }
    }
}
