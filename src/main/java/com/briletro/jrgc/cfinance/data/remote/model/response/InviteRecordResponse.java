/*
 * Uses InviteRecordList as the BaseResponse payload, so a response yields a list of
 * InviteRecordInfo entries.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import java.util.List;

public class InviteRecordResponse extends BaseResponse<InviteRecordResponse.InviteRecordList> {

    /**
     * A non-static inner class, so each instance belongs to an enclosing InviteRecordResponse. Its
     * list stays null until it is set.
     */
    public class InviteRecordList {

        private List<InviteRecordInfo> invitationRecord;

        public List<InviteRecordInfo> getInvitationRecord() {
            return invitationRecord;
        }

        public void setInvitationRecord(List<InviteRecordInfo> invitationRecord) {
            this.invitationRecord = invitationRecord;
        }

    }

}
