/*
 * Defines a response whose data payload is a UserBillList. That list holder gathers summary
 * amounts as strings, plus two lists of UserBillInfo: the current entries and the history. It only
 * stores and returns values and does no totalling or filtering.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import java.util.List;

public class UserBillResponse extends BaseResponse<UserBillResponse.UserBillList> {

    /**
     * Declared as an inner, non-static class, so creating one with new needs an enclosing
     * UserBillResponse instance, unlike the static DataBean classes in the sibling responses.
     */
    public class UserBillList {

        private String canBorrowAmount;//可借款金额
        private String creditLine;//可借金额
        private String overdueAmount;//逾期待还金额
        private String undueAmount;//未逾期待还款金额
        /**
         * Both lists stay null until set, and the getters hand back the held list itself, so
         * changes a caller makes show up in this object.
         */
        private List<UserBillInfo> loanList;//借据列表
        private List<UserBillInfo> loanHistoryList;//借据历史
        /**
         * Kept beside overdueAmount as a second field, and nothing here derives one from the
         * other.
         */
        private String overdueAmountStr;//逾期待还
        private String undueAmountStr;//未逾期待还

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

        public String getOverdueAmount() {
            return overdueAmount;
        }

        public void setOverdueAmount(String overdueAmount) {
            this.overdueAmount = overdueAmount;
        }

        public String getUndueAmount() {
            return undueAmount;
        }

        public void setUndueAmount(String undueAmount) {
            this.undueAmount = undueAmount;
        }

        public List<UserBillInfo> getLoanList() {
            return loanList;
        }

        public void setLoanList(List<UserBillInfo> loanList) {
            this.loanList = loanList;
        }

        public List<UserBillInfo> getLoanHistoryList() {
            return loanHistoryList;
        }

        public void setLoanHistoryList(List<UserBillInfo> loanHistoryList) {
            this.loanHistoryList = loanHistoryList;
        }

        public String getOverdueAmountStr() {
            return overdueAmountStr;
        }

        public void setOverdueAmountStr(String overdueAmountStr) {
            this.overdueAmountStr = overdueAmountStr;
        }

        public String getUndueAmountStr() {
            return undueAmountStr;
        }

        public void setUndueAmountStr(String undueAmountStr) {
            this.undueAmountStr = undueAmountStr;
        }
    }
}
