/*
 * Singleton that persists the login response and decides where the app flow goes next. Its
 * constructor fills a fixed-order list of checkers, and resolveStep walks that list, returning the
 * first non-null step or a SkipFlowStep when no checker applies. The checkers read values from
 * PrefUtils, so saveUserInfo and the stored token must be current before resolveStep gives
 * up-to-date answers.
 */
package com.fenravia.wallet.flow;

import android.text.TextUtils;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName FlowManager
 * @Description 管理流程步骤
 */
public class FlowManager {

    /**
     * Double-checked locking: the volatile instance field makes the second null check under the
     * lock see a fully built manager.
     */
    public static FlowManager getInstance() {
        if (instance == null) {
            synchronized (FlowManager.class) {
                if (instance == null) {
                    instance = new FlowManager();
                }
            }
        }
        return instance;
    }

    private FlowManager() {
        // The order sets priority, so a user with no stored token gets LoginStep before
        // invitation, rejection, authentication or edu status are even considered.
        checkers.add(new LoginChecker());
        checkers.add(new InvitationChecker());
        checkers.add(new AuthRejectChecker());
        checkers.add(new AuthenticationChecker());
        checkers.add(new EduStatusChecker());
        checkers.add(new FinalStepChecker());
    }

    private List<StepProvider> checkers = new ArrayList<>();

    private static volatile FlowManager instance;

    /**
     * 保存登陆用户信息
     */
    public void saveUserInfo(CodeAndMsg codeAndMsg) {


        PrefUtils.put(AppConstants.maritalStatusKey, codeAndMsg.MARITALSTATUS);
        PrefUtils.put(AppConstants.haveKidKey, codeAndMsg.HAVEKID);
        PrefUtils.put(AppConstants.incomeMonthKey, codeAndMsg.INCOMEPERYEAR);

        PrefUtils.put(AppConstants.identityCodeKey, codeAndMsg.IDENTITYCODE);
        PrefUtils.put(AppConstants.phoneNumKeyAlt, codeAndMsg.PHONENUM);
        PrefUtils.put(AppConstants.buyingTypeKey, codeAndMsg.BUYINGTYPE);
        PrefUtils.put(AppConstants.requirementKey, codeAndMsg.REQUIREMENT);
        PrefUtils.put(AppConstants.customerNameKeyAlt, codeAndMsg.CUSTOMERNAME);
        PrefUtils.put(AppConstants.customerIdKeyAlt, codeAndMsg.CUSTOMERID);
        PrefUtils.put(AppConstants.eduBackgroundKey, codeAndMsg.EDUBACKGROUD);

        PrefUtils.put(AppConstants.workUnitKey, codeAndMsg.WORKUNIT);
        PrefUtils.put(AppConstants.communityKey, codeAndMsg.COMMUNITY);
        PrefUtils.put(AppConstants.inviteCodeKey, codeAndMsg.INVITECODE);

        // InvitationChecker reads this key, so saving a login response can change which step
        // resolveStep returns next.
        PrefUtils.put(AppConstants.isInvitationKey, codeAndMsg.ISINVITATION);
        PrefUtils.put(AppConstants.inviteCityCodeKey, codeAndMsg.INVITECITYCODE);
        PrefUtils.put(AppConstants.lenderCodeKey, codeAndMsg.LENDERCODE);
        PrefUtils.put(AppConstants.createTimeKey, codeAndMsg.CREATETIME);

        PrefUtils.put(AppConstants.loanUsageKey, codeAndMsg.LOANUSEAGE);

    }

    /**
     * 验证步骤
     */
    public FlowStep resolveStep() {
        // Used when every checker returns null; its handle does nothing and returns false.
        FlowStep step = new SkipFlowStep();
        for (StepProvider checker : checkers) {
            if (checker.nextStep() != null) {
                step = checker.nextStep();
                break;
            }
        }
        return step;
    }

    /**
     * 用户是否登陆
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(PrefUtils.getToken());
    }

}
