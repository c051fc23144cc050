/*
 * Defines a fixed catalogue of analytics events as immutable Pair<String, String> constants in a
 * companion object, so callers reach them without an instance, for example
 * AnalyticsEvents.launched from Kotlin. In each pair the first string names the action or screen,
 * and the second names the group it is filed under. That group usually matches the surrounding
 * region heading, but not always. The same first string can appear under several groups, so only
 * both strings together identify an event. Some constants carry @JvmField so Java code can read
 * them as static fields; Java reaches the rest through Companion getters.
 */
package app.analytics

/**
 * The class declares no members of its own. Every constant lives in the companion, so an instance
 * would carry no state and nothing here depends on one.
 */
class AnalyticsEvents {
    companion object {
        //region General
        val close = Pair("Close", "General")
        val launched = Pair("Launched", "General")
        /**
         * launched and firstRun share the "General" group and differ only in their first string,
         * so they are separate events even if both are used at the same moment.
         */
        val firstRun = Pair("FirstRun", "General")

        //endregion

        //region Notifications
        val appOpenFromNotification = Pair("AppOpenFromNotification", "Notifications")
        val notificationSent = Pair("NotificationSent", "Notifications")

        //endregion

        //region InitialFlow
        val onboarding1Shown = Pair("Onboarding1Shown", "InitialFlow")
        /**
         * The five onboarding constants share "InitialFlow" and differ only in the digit inside
         * the first string. For example, "Onboarding3Shown" versus "Onboarding4Shown": that digit
         * is the only thing that separates one step from the next in the data.
         */
        val onboarding2Shown = Pair("Onboarding2Shown", "InitialFlow")
        val onboarding3Shown = Pair("Onboarding3Shown", "InitialFlow")
        val onboarding4Shown = Pair("Onboarding4Shown", "InitialFlow")
        val onboarding5Shown = Pair("Onboarding5Shown", "InitialFlow")
        val backButtonClicked = Pair("BackButtonClicked", "InitialFlow")
        val welcomeBackShown = Pair("WelcomeBackShown", "InitialFlow")
        val continueWithEmailClicked = Pair("ContinueWithEmailClicked", "InitialFlow")
        val continueWithAppleClicked = Pair("ContinueWithAppleClicked", "InitialFlow")
        val continueWithGoogleClicked = Pair("ContinueWithGoogleClicked", "InitialFlow")
        /**
         * The first string begins with a digit, which a Kotlin identifier cannot. The property
         * name therefore spells the word out, while the string keeps the form
         * "3rdPartySignInFailed". When tracing this event in recorded data, search by the string
         * rather than the property name.
         */
        val thirdPartySignInFailed = Pair("3rdPartySignInFailed", "InitialFlow")
        val welcomeLetsGoClicked = Pair("WelcomeLetsGoClicked", "InitialFlow")
        val welcomeLoginClicked = Pair("WelcomeLoginClicked", "InitialFlow")
        /**
         * The first string is used exactly as written. Editing its spelling produces a new,
         * different event rather than renaming the existing one, so earlier data under the old
         * string would no longer match.
         */
        val createAccountNameMarketingConcentChecked =
            Pair("CreateAccountNameMarketingConcentChecked", "InitialFlow")
        val createAccountNameScanEmailUnchecked =
            Pair("CreateAccountNameScanEmailUnchecked", "InitialFlow")
        val letsCreateYourAccountNextClicked = Pair("LetsCreateYourAccountNextClicked", "InitialFlow")
        val createAccountLegalEulaClicked = Pair("CreateAccountLegalEulaClicked", "InitialFlow")
        val createAccountLegalPrivacyPolicyClicked =
            Pair("CreateAccountLegalPrivacyPolicyClicked", "InitialFlow")
        val createAccountNameError = Pair("CreateAccountNameError", "InitialFlow")
        val createAccountEmailError = Pair("CreateAccountEmailError", "InitialFlow")
        val createAccountPasswordError = Pair("CreateAccountPasswordError", "InitialFlow")
        val createAccountAlreadyHaveAccountClicked =
            Pair("CreateAccountAlreadyHaveAccountClicked", "InitialFlow")
        val createAccountNameShown = Pair("CreateAccountNameShown", "InitialFlow")
        val createAccountEmailAndPasswordShown =
            Pair("CreateAccountEmailAndPasswordShown", "InitialFlow")
        val userSignedUp = Pair("UserSignedUp", "InitialFlow")
        val userLoggedIn = Pair("UserLoggedIn", "InitialFlow")
        val userLoggedInError = Pair("UserLoggedInError", "InitialFlow")
        val forgotPassClicked = Pair("ForgotPassClicked", "InitialFlow")
        val logInForgotPassShown = Pair("LogInForgotPassShown", "InitialFlow")
        val logInForgotPassEnterCodeScreenShown =
            Pair("LogInForgotPassEnterCodeScreenShown", "InitialFlow")
        val logInForgotPassContactSupportClicked =
            Pair("LogInForgotPassContactSupportClicked", "InitialFlow")
        val logInForgotPassEnterNewPassShown =
            Pair("LogInForgotPassEnterNewPassShown", "InitialFlow")
        val logInForgotPassCodeSendToUser = Pair("LogInForgotPassCodeSendToUser", "InitialFlow")
        val logInForgotPassCodeNotSent = Pair("LogInForgotPassCodeNotSent", "InitialFlow")
        val logInForgotPassEnterCodeResendClicked =
            Pair("LogInForgotPassEnterCodeResendClicked", "InitialFlow")
        val logInForgotPassCodeSent = Pair("LogInForgotPassCodeSent", "InitialFlow")
        /**
         * This holds the same two strings as logInForgotPassCodeNotSent. Because Pair is a data
         * class, the two values are equal and hash alike, so code that receives either one cannot
         * tell which property supplied it.
         */
        val logInForgotPassCodeNotSentAlt = Pair("LogInForgotPassCodeNotSent", "InitialFlow")
        val logInForgotPassEnterNewPassCreated =
            Pair("LogInForgotPassEnterNewPassCreated", "InitialFlow")
        val logInForgotPassEnterNewPassError =
            Pair("LogInForgotPassEnterNewPassError", "InitialFlow")
        val antivirusCheckForVirusesShown = Pair("AntivirusCheckForVirusesShown", "InitialFlow")
        val antivirusStartScanClicked = Pair("AntivirusStartScanClicked", "InitialFlow")
        val antivirusNotNowClicked = Pair("AntivirusNotNowClicked", "InitialFlow")
        val trialStartScreenShown = Pair("TrialStartScreenShown", "InitialFlow")
        val trialStartScreenGetOfferClicked =
            Pair("TrialStartScreenGetOfferClicked", "InitialFlow")
        val trialStartScreenNotNowClicked = Pair("TrialStartScreenNotNowClicked", "InitialFlow")
        val trialStartScreenClosed = Pair("TrialStartScreenClosed", "InitialFlow")
        /**
         * Although it is declared after the trial constants, it belongs to the "InitialFlow" group
         * with the other create-account events. Position in the file has no effect on the value;
         * only the two strings matter.
         */
        val createAccountEmailScanned = Pair("CreateAccountEmailScanned", "InitialFlow")
        //endregion

        //region CustomerServices
        val chatUp = Pair("ChatUp", "CustomerServices")
        val chatDown = Pair("ChatDown", "CustomerServices")
        val chatStarted = Pair("ChatStarted", "CustomerServices")
        val agentConnected = Pair("AgentConnected", "CustomerServices")
        val agentProfileButtonClicked = Pair("AgentProfileButtonClicked", "CustomerServices")
        val ratingShown = Pair("RatingShown", "CustomerServices")
        val ratingSent = Pair("RatingSent", "CustomerServices")
        val ratingCancelled = Pair("RatingCancelled", "CustomerServices")
        //endregion

        //region Dashboard
        val chatClicked = Pair("ChatClicked", "Dashboard")
        @JvmField val shownDashboard = Pair("Shown", "Dashboard")
        val statisticsShown = Pair("StatisticsShown", "Dashboard")
        val statisticsScrolled = Pair("StatisticsScrolled", "Dashboard")
        @JvmField val settingsClicked = Pair("SettingsClicked", "Dashboard")
        @JvmField val criticalIssueBlockShown = Pair("CriticalIssueBlockShown", "Dashboard")
        @JvmField val criticalIssueBlockClicked = Pair("CriticalIssueBlockClicked", "Dashboard")
        @JvmField val recommendedActionBlockShown = Pair("RecommendedActionBlockShown", "Dashboard")
        @JvmField val recommendedActionBlockClicked = Pair("RecommendedActionBlockClicked", "Dashboard")
        @JvmField val getMacRecommendationClosed = Pair("GetMacRecommendationClosed", "Dashboard")
        @JvmField val getMacRecommendationClicked = Pair("GetMacRecommendationClicked", "Dashboard")
        val areaIdentityClicked = Pair("AreaIdentityClicked", "Dashboard")
        /**
         * It is declared inside the Dashboard region but filed under "AreaIdentity", the same
         * group as shownAreaIdentity and the history constants. The group comes from the second
         * string, never from the region comment around a declaration.
         */
        @JvmField val addAccountClicked = Pair("AddAccountClicked", "AreaIdentity")
        val areaBrowsingClicked = Pair("AreaBrowsingClicked", "Dashboard")
        val areaNetworkClicked = Pair("AreaNetworkClicked", "Dashboard")
        val areaDeviceClicked = Pair("AreaDeviceClicked", "Dashboard")
        @JvmField val statisticBlockClicked = Pair("StatisticBlockClicked", "Dashboard")
        val quickActionsVPNBlockShown = Pair("QuickActionsVPNBlockShown", "Dashboard")
        @JvmField val quickActionsVPNBlockClicked = Pair("QuickActionsVPNBlockClicked", "Dashboard")
        @JvmField val getMacRecommendationShown = Pair("GetMacRecommendationShown", "Dashboard")
        /**
         * This constant and the Checklist-named ones after it sit inside the Dashboard region but
         * use "Checklist" as their group. Filtering recorded data by "Dashboard" will therefore
         * not include them.
         */
        @JvmField val checklistRecommendationShown = Pair("ChecklistRecommendationShown", "Checklist")
        @JvmField val checklistClicked = Pair("ChecklistClicked", "Checklist")
        @JvmField val checklistRecommendationClicked = Pair("ChecklistRecommendationClicked", "Checklist")
        val checklistRecommendationActionBtnClicked =
            Pair("ChecklistRecommendationActionBtnClicked", "Checklist")
        val shownChecklist = Pair("Shown", "Checklist")
        @JvmField val checklistCardExpanded = Pair("ChecklistCardExpanded", "Checklist")
        val checklistCardCTAClicked = Pair("ChecklistCardCTAClicked", "Checklist")
        @JvmField val allRecommendationsCompleted = Pair("AllRecommendationsCompleted", "Checklist")
        /**
         * This differs from allRecommendationsCompleted only by the missing "All" prefix in the
         * first string. A prefix or contains match on "RecommendationsCompleted" would catch both,
         * so consumers need an exact comparison to keep them separate.
         */
        @JvmField val recommendationsCompleted = Pair("RecommendationsCompleted", "Checklist")
        val allRecommendationsCompletedSuccessScreenShown =
            Pair("AllRecommendationsCompletedSuccessScreenShown", "Checklist")
        val checklistCardSkipClicked = Pair("ChecklistCardSkipClicked", "Checklist")
        @JvmField val quickActionsIdentityBlockShown = Pair("QuickActionsIdentityBlockShown", "Dashboard")
        @JvmField val quickActionsIdentityBlockClicked = Pair("QuickActionsIdentityBlockClicked", "Dashboard")
        @JvmField val quickActionsAntivirusBlockShown = Pair("QuickActionsAntivirusBlockShown", "Dashboard")
        val quickActionsAntivirusBlockClicked =
            Pair("QuickActionsAntivirusBlockClicked", "Dashboard")
        /**
         * upgradeButtonClicked closes the first Dashboard region. Its "UpgradeButtonClicked"
         * string is distinct from settingsSubscribeClicked in the Settings group, so the two entry
         * points are counted separately.
         */
        val upgradeButtonClicked = Pair("UpgradeButtonClicked", "Dashboard")

        //endregion

        //region AreaIdentity
        val shownAreaIdentity = Pair("Shown", "AreaIdentity")
        //endregion

        //region AreaBrowsing
        val shownAreaBrowsing = Pair("Shown", "AreaBrowsing")
        //endregion

        //region AreaDevice
        val shownAreaDevice = Pair("Shown", "AreaDevice")
        //endregion

        //region AreaNetwork
        val shownAreaNetwork = Pair("Shown", "AreaNetwork")
        //endregion

        //region FeatureBreachMonitor
        val addEmailShown = Pair("AddEmailShown", "FeatureBreachMonitor")
        @JvmField val addEmailScanForBreachedClicked =
            Pair("AddEmailScanForBreachedClicked", "FeatureBreachMonitor")
        val addEmailScanningStarted = Pair("AddEmailScanningStarted", "FeatureBreachMonitor")
        val emailAdded = Pair("EmailAdded", "FeatureBreachMonitor")
        @JvmField val emailNotAdded = Pair("EmailNotAdded", "FeatureBreachMonitor")
        /**
         * The first string "ResultGoodShown" recurs in the FeatureAntivirus and
         * FeatureSpywareDetector groups. The "breach" prefix exists only in the property name and
         * is not in the data, so "FeatureBreachMonitor" is what identifies this one.
         */
        val breachResultGoodShown = Pair("ResultGoodShown", "FeatureBreachMonitor")
        @JvmField val breachResultGoodShownScanAnotherEmail =
            Pair("ResultGoodShownScanAnotherEmail", "FeatureBreachMonitor")
        /**
         * "ResultBadShown" is likewise shared with antivirusResultBadShown and
         * spywareResultBadShown. Each of the three pairs differs from the others only in the group
         * string.
         */
        val breachResultBadShown = Pair("ResultBadShown", "FeatureBreachMonitor")
        @JvmField val resultBadGetVerificationClicked =
            Pair("ResultBadGetVerificationClicked", "FeatureBreachMonitor")
        val verificationCodeSent = Pair("VerificationCodeSent", "FeatureBreachMonitor")
        val verificationCodeNotSent = Pair("VerificationCodeNotSent", "FeatureBreachMonitor")
        val verificationFailed = Pair("VerificationFailed", "FeatureBreachMonitor")
        @JvmField val verificationResendCodeClicked =
            Pair("VerificationResendCodeClicked", "FeatureBreachMonitor")
        val emailVerified = Pair("EmailVerified", "FeatureBreachMonitor")
        val reviewBreachesShown = Pair("ReviewBreachesShown", "FeatureBreachMonitor")
        val reviewBreachesShowDetailsClicked =
            Pair("ReviewBreachesShowDetailsClicked", "FeatureBreachMonitor")
        @JvmField val reviewBreachesOpenWebsiteClicked =
            Pair("ReviewBreachesOpenWebsiteClicked", "FeatureBreachMonitor")
        val reviewBreachesMarkAllAsFixedClicked =
            Pair("ReviewBreachesMarkAllAsFixedClicked", "FeatureBreachMonitor")
        val reviewBreachesIgnoreAllClicked =
            Pair("ReviewBreachesIgnoreAllClicked", "FeatureBreachMonitor")
        @JvmField val reviewBreachesMarkAsFixedClicked =
            Pair("ReviewBreachesMarkAsFixedClicked", "FeatureBreachMonitor")
        val emailDeleted = Pair("EmailDeleted", "FeatureBreachMonitor")
        @JvmField val reviewBreachesIgnoreClicked = Pair("ReviewBreachesIgnoreClicked", "FeatureBreachMonitor")
        @JvmField val reviewBreachesWhatShouldIDoClicked =
            Pair("ReviewBreachesWhatShouldIDoClicked", "FeatureBreachMonitor")
        @JvmField val reviewBreachesWhatHappendClicked =
            Pair("ReviewBreachesWhatHappendClicked", "FeatureBreachMonitor")
        @JvmField val reviewBreachesTimelineClicked =
            Pair("ReviewBreachesTimelineClicked", "FeatureBreachMonitor")
        @JvmField val reviewBreachesEmailCopied = Pair("ReviewBreachesEmailCopied", "FeatureBreachMonitor")
        val reviewBreachesRemoveMonitoringClicked = Pair("ReviewBreachesRemoveMonitoringClicked", "FeatureBreachMonitor")
        @JvmField val reviewBreachesPasswordCopied =
            Pair("ReviewBreachesPasswordCopied", "FeatureBreachMonitor")
        @JvmField val reviewBreachesCreditCardCopied =
            Pair("ReviewBreachesCreditCardCopied", "FeatureBreachMonitor")
        @JvmField val reviewBreachesSSNCopied = Pair("ReviewBreachesSSNCopied", "FeatureBreachMonitor")
        @JvmField val reviewBreachesPhoneCopied = Pair("ReviewBreachesPhoneCopied", "FeatureBreachMonitor")
        /**
         * The strings "UndoShown" and "UndoClicked" contain no breach wording. Only the
         * "FeatureBreachMonitor" group ties them to this feature, so any other group that adopts
         * the same first strings would still be kept separate.
         */
        @JvmField val breachUndoShown = Pair("UndoShown", "FeatureBreachMonitor")
        @JvmField val breachUndoClicked = Pair("UndoClicked", "FeatureBreachMonitor")
        //endregion

        //region VPN
        val connected = Pair("Connected", "VPN")
        /**
         * connected and connectedShown have different first strings, so they are recorded as two
         * distinct events and are not merged into one count.
         */
        val connectedShown = Pair("ConnectedShown", "VPN")
        val connectFailed = Pair("ConnectFailed", "VPN")
        val restrictionsFreeLocationsShown = Pair("RestrictionsFreeLocationsShown", "VPN")
        val restrictionsFreeLocationSelected = Pair("RestrictionsFreeLocationSelected", "VPN")
        @JvmField val disconnectClicked = Pair("DisconnectClicked", "VPN")
        val disconnectPrivateBrowsingPopUpShown =
            Pair("DisconnectPrivateBrowsingPopUpShown", "VPN")
        val disconnectPrivateBrowsingPopUpClicked =
            Pair("DisconnectPrivateBrowsingPopUpClicked", "VPN")
        val turnOnPrivateBrowsingShown =
            Pair("TurnOnPrivateBrowsingShown", "VPN")
        val turnOnPrivateBrowsingClicked =
            Pair("TurnOnPrivateBrowsingClicked", "VPN")
        val uhOhShown = Pair("UhOhShown", "VPN")
        @JvmField val uhOhClicked = Pair("UhOhClicked", "VPN")
        val turnOnPublicWiFiShown = Pair("TurnOnPublicWiFiShown", "VPN")
        val turnOnPublicWiFiClicked = Pair("TurnOnPublicWiFiClicked", "VPN")
        val turnOnPrivateLocationShown = Pair("TurnOnPrivateLocationShown", "VPN")
        val turnOnPrivateLocationClicked = Pair("TurnOnPrivateLocationClicked", "VPN")
        val letsAllowAccessToYourLocationShown = Pair("LetsAllowAccessToYourLocationShown", "VPN")
        @JvmField val letsAllowAccessToYourLocationClicked =
            Pair("LetsAllowAccessToYourLocationClicked", "VPN")
        //endregion

        //region FeatureSurvey
        val vpnSurveyShown = Pair("VPNSurveyShown", "FeatureSurvey")
        /**
         * These survey constants mention VPN in their first strings but are filed under
         * "FeatureSurvey", so filtering by the "VPN" group will not return them.
         */
        val vpnSurveySubmitClicked = Pair("VPNSurveySubmitClicked", "FeatureSurvey")
        val vpnSurveyClosed = Pair("VPNSurveyClosed", "FeatureSurvey")
        //endregion

        //region Monetization
        val trialStart = Pair("TrialStart", "Monetization")
        val subscriptionPurchased = Pair("SubscriptionPurchased", "Monetization")
        /**
         * closeButtonClicked carries "CloseButtonClicked" under "Monetization" and is distinct
         * from close, whose pair is "Close" under "General".
         */
        val closeButtonClicked = Pair("CloseButtonClicked", "Monetization")
        val pricingPageShown = Pair("PricingPageShown", "Monetization")
        val specialOfferPageShown = Pair("SpecialOfferPageShown", "Monetization")
        //endregion

        //region Autologin
        val autologinSuccessful = Pair("AutologinSuccessful", "InitialFlow")
        /**
         * The Autologin region does not create an "Autologin" group. Both autologin constants and
         * switchYourAcccountShown use "InitialFlow", so they appear alongside the sign-up and
         * login events.
         */
        val autologinFailed = Pair("AutologinFailed", "InitialFlow")

        val switchYourAcccountShown = Pair("SwitchYourAcccountShown", "InitialFlow")
        //endregion

        //region History
        @JvmField val historyIconClicked = Pair("HistoryIconClicked", "AreaIdentity")
        /**
         * The history constants file under "AreaIdentity", the same group that addAccountClicked
         * and shownAreaIdentity use. Only historyIconClicked is exposed to Java as a static field.
         */
        val historyScreenShown = Pair("HistoryScreenShown", "AreaIdentity")
        //endregion

        //region FeatureAddAccount
        val accountAdded = Pair("AccountAdded", "FeatureAddAccount")
        /**
         * accountAdded and accountDeleted form the add/remove pair for "FeatureAddAccount". The
         * removal pop-up events below record the choices that lead up to accountDeleted as
         * separate strings.
         */
        val accountDeleted = Pair("AccountDeleted", "FeatureAddAccount")
        val removeAccountPopUpShown = Pair("RemoveAccountPopUpShown", "FeatureAddAccount")
        val removeAccountPopUpRemoveClicked =
            Pair("RemoveAccountPopUpRemoveClicked", "FeatureAddAccount")
        val removeAccountPopUpCancelClicked =
            Pair("RemoveAccountPopUpCancelClicked", "FeatureAddAccount")
        val addAccountWebViewShown =
            Pair("AddAccountWebViewShown", "FeatureAddAccount")
        val addAccountBadResultShown =
            Pair("AddAccountBadResultShown", "FeatureAddAccount")
        val addAccountGoodResultShown =
            Pair("AddAccountGoodResultShown", "FeatureAddAccount")
        val addAccountBadResultReviewClicked =
            Pair("AddAccountBadResultReviewClicked", "FeatureAddAccount")
        val addAccountBadResultNotNowClicked =
            Pair("AddAccountBadResultNotNowClicked", "FeatureAddAccount")
        val addAccountGoodResultDoneClicked =
            Pair("AddAccountGoodResultDoneClicked", "FeatureAddAccount")
        val instagramProtectionScreenShown =
            Pair("InstagramProtectionScreenShown", "FeatureAddAccount")
        /**
         * Each step of the Instagram protection flow below has its own Shown or Clicked string in
         * "FeatureAddAccount", so every screen and button is counted separately rather than
         * carried as a parameter.
         */
        val add2FAClicked = Pair("Add2FAClicked", "FeatureAddAccount")
        val hideActivityStatusClicked = Pair("HideActivityStatusClicked", "FeatureAddAccount")
        val statusHidenScreenShown = Pair("StatusHidenScreenShown", "FeatureAddAccount")
        val statusHidenScreenDoneClicked =
            Pair("StatusHidenScreenDoneClicked", "FeatureAddAccount")
        val addPhoneNumberScreenShown = Pair("AddPhoneNumberScreenShown", "FeatureAddAccount")
        val addPhoneNumberScreenNextClicked =
            Pair("AddPhoneNumberScreenNextClicked", "FeatureAddAccount")
        val enterCodeScreenShown = Pair("EnterCodeScreenShown", "FeatureAddAccount")
        val enterCodeScreenNextClicked = Pair("EnterCodeScreenNextClicked", "FeatureAddAccount")
        val greatYouProtectInstagramLoginScreenShown =
            Pair("GreatYouProtectInstagramLoginScreenShown", "FeatureAddAccount")
        val greatYouProtectInstagramLoginScreenDoneClicked =
            Pair("GreatYouProtectInstagramLoginScreenDoneClicked", "FeatureAddAccount")
        val addAccountSurveyShown = Pair("AddAccountSurveyShown", "FeatureAddAccount")
        val addAccountSurveySubmitClicked =
            Pair("AddAccountSurveySubmitClicked", "FeatureAddAccount")
        val whyDoYouDeleteYourAccountSurveyShown =
            Pair("WhyDoYouDeleteYourAccountSurveyShown", "FeatureAddAccount")
        val whyDoYouDeleteYourAccountSurveySubmitClicked =
            Pair("WhyDoYouDeleteYourAccountSurveySubmitClicked", "FeatureAddAccount")
        //endregion

        //region AreaDevice
        val surveyButtonClicked = Pair("SurveyButtonClicked", "AreaDevice")
        //endregion

        //region FeatureAntivirus
        @JvmField val scanForVirusesClicked = Pair("ScanForVirusesClicked", "FeatureAntivirus")
        val scanForVirusesStarted = Pair("ScanForVirusesStarted", "FeatureAntivirus")
        /**
         * This is another use of "ResultGoodShown", and the spyware group reuses it once more.
         * Because all three share the first string, code that compares only the first element of
         * the Pair will treat them as one event.
         */
        val antivirusResultGoodShown = Pair("ResultGoodShown", "FeatureAntivirus")
        val antivirusResultBadShown = Pair("ResultBadShown", "FeatureAntivirus")
        val resultBadShownFixNowClicked = Pair("ResultBadShownFixNowClicked", "FeatureAntivirus")
        val reviewVirusesShow = Pair("ReviewVirusesShow", "FeatureAntivirus")
        val reviewVirusesShowDetailsClicked =
            Pair("ReviewVirusesShowDetailsClicked", "FeatureAntivirus")
        val virusesDetailsShow = Pair("VirusesDetailsShow", "FeatureAntivirus")
        val virusesDetailsShowUninstallClicked =
            Pair("VirusesDetailsShowUninstallClicked", "FeatureAntivirus")
        val virusesDetailsShowIgnoreClicked =
            Pair("VirusesDetailsShowIgnoreClicked", "FeatureAntivirus")
        val virusesDetailsShowDeleteClicked =
            Pair("VirusesDetailsShowDeleteClicked", "FeatureAntivirus")
        val virusDeleted = Pair("VirusDeleted", "FeatureAntivirus")
        val appUninstalled = Pair("AppUninstalled", "FeatureAntivirus")
        val virusDeletedPopUpShown = Pair("VirusDeletedPopUpShown", "FeatureAntivirus")

        val antivirusCardSettingsButtonClicked =
            Pair("AntivirusCardSettingsButtonClicked", "FeatureAntivirus")
        val antivirusAutoscanSettingsShown =
            Pair("AntivirusAutoscanSettingsShown", "FeatureAntivirus")
        /**
         * The three autoscan constants, Never, Weekly and Daily, record the chosen frequency in
         * the first string itself. Each option is therefore its own event rather than one event
         * with a value.
         */
        val antivirusAutoscanSettingsNeverClicked =
            Pair("AntivirusAutoscanSettingsNeverClicked", "FeatureAntivirus")
        val antivirusAutoscanSettingsWeeklyClicked =
            Pair("AntivirusAutoscanSettingsWeeklyClicked", "FeatureAntivirus")
        val antivirusAutoscanSettingsDailyClicked =
            Pair("AntivirusAutoscanSettingsDailyClicked", "FeatureAntivirus")
        val antivirusAutoscanKeepYouSafeScreenShown =
            Pair("AntivirusAutoscanKeepYouSafeScreenShown", "FeatureAntivirus")
        val antivirusAutoscanKeepYouSafeGotItClicked =
            Pair("AntivirusAutoscanKeepYouSafeGotItClicked", "FeatureAntivirus")
        val antivirusAutoscanKeepYouSafeTurnOfAnywayClicked =
            Pair("AntivirusAutoscanKeepYouSafeTurnOfAnywayClicked", "FeatureAntivirus")
        //endregion

        //region FeatureSpywareDetector
        val spywareDetectorCheckNowShown = Pair("SpywareDetectorCheckNowShown", "FeatureSpywareDetector")
        val spywareDetectorCheckNowClicked = Pair("SpywareDetectorCheckNowClicked", "FeatureSpywareDetector")
        val spywareDetectorCheckNowNotNowClicked = Pair("SpywareDetectorCheckNowNotNowClicked", "FeatureSpywareDetector")
        val spywareDetectorStartScanClicked = Pair("SpywareDetectorStartScanClicked", "FeatureSpywareDetector")
        val spywareDetectorScanStarted = Pair("SpywareDetectorScanStarted", "FeatureSpywareDetector")

        /**
         * This is a third "ResultGoodShown", here under "FeatureSpywareDetector". Together with
         * spywareResultBadShown it mirrors the result pair used in the breach and antivirus
         * groups.
         */
        val spywareResultGoodShown = Pair("ResultGoodShown", "FeatureSpywareDetector")
        val spywareResultBadShown = Pair("ResultBadShown", "FeatureSpywareDetector")
        val spywareResultBadShownFixNowClicked = Pair("ResultBadShownFixNowClicked", "FeatureSpywareDetector")

        val reviewSpywareShown = Pair("ReviewSpywareShown", "FeatureSpywareDetector")
        /**
         * The string is taken exactly as written. Although the properties that follow begin with
         * "spywareDetailsShown", this one's first string starts with "ReviewSpyware", so a prefix
         * match on "SpywareDetails" will not include it.
         */
        val reviewSpywareDetailsShownClicked = Pair("ReviewSpywareDetailsShownClicked", "FeatureSpywareDetector")


        val spywareDetailsShownWhatShouldIDoClicked =
            Pair("SpywareDetailsShownWhatShouldIDoClicked", "FeatureSpywareDetector")
        val spywareDetailsShownWhyIsItRiskyClicked =
            Pair("SpywareDetailsShownWhyIsItRiskyClicked", "FeatureSpywareDetector")
        val spywareDetailsShownUninstallClicked =
            Pair("SpywareDetailsShownUninstallClicked", "FeatureSpywareDetector")
        val spywareDetailsShownIgnoreClicked =
            Pair("SpywareDetailsShownIgnoreClicked", "FeatureSpywareDetector")
        val spywareDetailsShownExpertHelpClicked =
            Pair("SpywareDetailsShownExpertHelpClicked", "FeatureSpywareDetector")
        val spywareUninstalled = Pair("SpywareUninstalled", "FeatureSpywareDetector")
        val spywareDetailsClosed = Pair("SpywareDetailsClosed", "FeatureSpywareDetector")
        /**
         * The first string begins "IgnoreShown" rather than with "Spyware". Its tie to this
         * feature comes only from the "FeatureSpywareDetector" group.
         */
        val ignoreShownIgnoreAnywayClicked = Pair("IgnoreShownIgnoreAnywayClicked", "FeatureSpywareDetector")
        //endregion

        //region UpdateProgram
        val identityUpdateProgramScreenShownNoBreaches =
            Pair("IdentityUpdateProgramScreenShownNoBreaches", "UpdateProgram")
        /**
         * The NoBreaches and WithBreaches variants of the screen use separate first strings. The
         * two states are recorded as distinct events, and each has its own set of button constants
         * below.
         */
        val identityUpdateProgramScreenShownWithBreaches =
            Pair("IdentityUpdateProgramScreenShownWithBreaches", "UpdateProgram")
        val identityUpdateProgramScreenNoBreachesAddEmailClicked =
            Pair("IdentityUpdateProgramScreenNoBreachesAddEmailClicked", "UpdateProgram")
        val identityUpdateProgramScreenNoBreachesNotNowClicked =
            Pair("IdentityUpdateProgramScreenNoBreachesNotNowClicked", "UpdateProgram")
        val identityUpdateProgramScreenNoBreachesSubscribeClicked =
            Pair("IdentityUpdateProgramScreenNoBreachesSubscribeClicked", "UpdateProgram")
        val identityUpdateProgramScreenWithBreachesFixNowClicked =
            Pair("IdentityUpdateProgramScreenWithBreachesFixNowClicked", "UpdateProgram")
        val identityUpdateProgramScreenWithBreachesNotNowClicked =
            Pair("IdentityUpdateProgramScreenWithBreachesNotNowClicked", "UpdateProgram")
        //endregion

        //region Settings
        val settingsScreenShown = Pair("SettingsScreenShown", "Settings")
        val settingsMyAccountClicked = Pair("SettingsMyAccountClicked", "Settings")
        /**
         * From here on the property names say AppForMac, while the first strings use different
         * wording in that position. When searching recorded data, use the string exactly as
         * written here, not the property name.
         */
        val settingsGetAppForMacClicked = Pair("SettingsGetPeldatorForMacClicked", "Settings")
        val settingsGetAppForMacScreenShown = Pair("SettingsGetPeldatorForMacScreenShown", "Settings")
        val settingsGetAppForMacSendMeLinkClicked = Pair("SettingsGetPeldatorForMacSendMeLinkClicked", "Settings")
        val settingsGetAppForMacSendMeLinkError = Pair("SettingsGetPeldatorForMacSendMeLinkError", "Settings")

        /**
         * Like the Mac constants above, this property name and its first string differ in wording.
         * The string is the part that reaches the data.
         */
        val settingsImproveAppClicked = Pair("SettingsImprovePeldatorClicked", "Settings")
        val settingsLogOutClicked = Pair("SettingsLogOutClicked", "Settings")
        val settingsSubscribeClicked = Pair("SettingsSubscribeClicked", "Settings")

        //endregion

        //region Dashboard
        val resolutionCentreMajorRiskFound =
            Pair("ResolutionCentreMajorRiskFound", "Dashboard")
        /**
         * These resolution-centre constants are declared in a second Dashboard region and file
         * under "Dashboard", not "ResolutionCentre". They share that group with the entries in the
         * first Dashboard region.
         */
        val resolutionCentreMajorRiskFoundClicked =
            Pair("ResolutionCentreMajorRiskFoundClicked", "Dashboard")
        val resolutionCentrePotentialRiskFound =
            Pair("ResolutionCentrePotentialRiskFound", "Dashboard")
        val resolutionCentrePotentialRiskFoundClicked =
            Pair("ResolutionCentrePotentialRiskFoundClicked", "Dashboard")
        /**
         * The three states, MajorRiskFound, PotentialRiskFound and AllGood, each come with a
         * matching Clicked constant, six strings in all, so each state's display and tap are
         * counted separately.
         */
        val resolutionCentreAllGood = Pair("ResolutionCentreAllGood", "Dashboard")
        val resolutionCentreAllGoodClicked =
            Pair("ResolutionCentreAllGoodClicked", "Dashboard")
        //endregion

        //region ResolutionCentre
        val resolutionCentreShown =
            Pair("ResolutionCentreShown", "ResolutionCentre")
        /**
         * Each item in this group comes as a pair whose first strings differ only by a "Clicked"
         * suffix. "DataBreachFound" and "DataBreachFoundClicked" are one example, and the
         * Shown/Clicked pairs that follow work the same way.
         */
        val dataBreachFound = Pair("DataBreachFound", "ResolutionCentre")
        val dataBreachFoundClicked = Pair("DataBreachFoundClicked", "ResolutionCentre")
        val checkEmailForBreachesShown =
            Pair("CheckEmailForBreachesShown", "ResolutionCentre")
        val checkEmailForBreachesClicked =
            Pair("CheckEmailForBreachesClicked", "ResolutionCentre")
        val checkAnotherEmailForBreachesShown =
            Pair("CheckAnotherEmailForBreachesShown", "ResolutionCentre")
        val checkAnotherEmailForBreachesClicked =
            Pair("CheckAnotherEmailForBreachesClicked", "ResolutionCentre")
        val spywareFound = Pair("SpywareFound", "ResolutionCentre")
        val spywareFoundClicked = Pair("SpywareFoundClicked", "ResolutionCentre")
        val checkForSpywareShown =
            Pair("CheckForSpywareShown", "ResolutionCentre")
        val checkForSpywareClicked =
            Pair("CheckForSpywareClicked", "ResolutionCentre")
        val virusFound = Pair("VirusFound", "ResolutionCentre")
        val virusFoundClicked = Pair("VirusFoundClicked", "ResolutionCentre")
        val scanForVirusShown =
            Pair("ScanForVirusShown", "ResolutionCentre")
        val scanForVirusClicked =
            Pair("ScanForVirusClicked", "ResolutionCentre")
        val instagramThreatFound =
            Pair("InstagramThreatFound", "ResolutionCentre")
        val instagramThreatFoundClicked =
            Pair("InstagramThreatFoundClicked", "ResolutionCentre")
        val addInstagramForCheckShown =
            Pair("AddInstagramForCheckShown", "ResolutionCentre")
        val addInstagramForCheckClicked =
            Pair("AddInstagramForCheckClicked", "ResolutionCentre")
        val encryptBrowsingDataShown =
            Pair("EncryptBrowsingDataShown", "ResolutionCentre")
        val encryptBrowsingDataClicked =
            Pair("EncryptBrowsingDataClicked", "ResolutionCentre")
        /**
         * itemSkipped is the only "ResolutionCentre" constant whose first string names no specific
         * item. The pair alone does not say which item was skipped.
         */
        val itemSkipped =
            Pair("ItemSkipped", "ResolutionCentre")
        //endregion

    }

}
