/*
 * Builds the account screen from two AccountViewModel flows: uiState supplies profile, credit and
 * loading data, and dialogState decides which dialog AccountDialog shows. Raw state is turned into
 * display values (public ID, email through hideEmail, summed credit). The sign-in status picks
 * which icon and which action buttons appear. While loading, the content is blurred, every button
 * is disabled and a progress overlay is drawn on top. Preview functions build a real view model
 * over fake repository and log manager objects to render the signed-in and signed-out variants in
 * light and dark modes.
 */
package com.elvezo.elvezo.ui.account

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.account.AccountRepositoryFake
import com.elvezo.elvezo.model.account.FakeAccountData
import com.elvezo.elvezo.model.account.UserStatus
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.ui.common.BackgroundView
import com.elvezo.elvezo.ui.common.ProgressBarView
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.viewmodel.account.AccountViewModel

/**
 * Test tags attached to nodes below so UI tests can find them; both profile icon variants share
 * ACCOUNT_SCREEN_PROFILE_IMAGE, so a test finds the image whatever the sign-in state.
 */
internal const val ACCOUNT_SCREEN_TEST_TAG = "AccountScreen"
internal const val ACCOUNT_SCREEN_PROFILE_IMAGE = "AccountScreen_profile_image"
internal const val ACCOUNT_SCREEN_PUBLIC_ID = "AccountScreen_public_id"
internal const val ACCOUNT_SCREEN_EMAIL = "AccountScreen_email"
internal const val ACCOUNT_SCREEN_CREDIT = "AccountScreen_credit"
internal const val ACCOUNT_SCREEN_CREATE_ACCOUNT = "AccountScreen_create_account"
internal const val ACCOUNT_SCREEN_GENERATE_PUBLIC_ID = "AccountScreen_generate_public_id"
internal const val ACCOUNT_SCREEN_SIGN_OUT = "AccountScreen_sign_out"
internal const val ACCOUNT_SCREEN_CHANGE_PASSWORD = "AccountScreen_change_password"
internal const val ACCOUNT_SCREEN_DELETE_ACCOUNT = "AccountScreen_delete_account"
internal const val DELETE_ACCOUNT_DIALOG_TITLE = "AccountScreen_delete_dialog_title"
internal const val DELETE_ACCOUNT_DIALOG_CONFIRM = "AccountScreen_delete_dialog_confirm"
internal const val DELETE_ACCOUNT_DIALOG_CANCEL = "AccountScreen_delete_dialog_cancel"

/**
 * Navigation is left to the caller through the two lambdas, while sign-out, public ID generation
 * and deletion go straight to the view model.
 */
@Composable
fun AccountScreen(
  viewModel: AccountViewModel,
  onNavigateToChangePassword: () -> Unit,
  onCreateAccount: () -> Unit
) {
  val uiState by viewModel.uiState.collectAsState()
  val basicInfo = uiState.basicInfo
  val privilegeContent = uiState.privilegeContent
  val isLoading = uiState.isLoading

  // Falls back to an empty string when basicInfo or its publicID is null, and that empty value is
  // what later shows the generate-public-ID button.
  val uniqueID = basicInfo?.publicID ?: ""
  // hideEmail is given the possibly null email, and a null result is shown as an empty row.
  val email = viewModel.hideEmail(basicInfo?.userEmail) ?: ""
  // Only LOGGED_IN counts as signed in; a null basicInfo or any other status takes the signed-out
  // layout.
  val isSignedIn = basicInfo?.status == UserStatus.LOGGED_IN
  val credit = privilegeContent?.credit
  // Missing credit parts count as zero, so free 5 with paid null shows "5", and no privilege
  // content at all shows "0".
  val totalCredit = ((credit?.freeCredit ?: 0) + (credit?.paidCredit ?: 0)).toString()
  // Collected separately from uiState and only passed on to AccountDialog at the end of this
  // function.
  val dialogType by viewModel.dialogState.collectAsState()

  // Children are drawn in order, so the background view sits at the bottom, the content above it
  // and the progress overlay last, on top.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(color = MaterialTheme.colorScheme.background)
      .testTag(ACCOUNT_SCREEN_TEST_TAG),
    contentAlignment = Alignment.TopStart
  ) {
    BackgroundView()

    // The content stays composed while loading and is only blurred by 3.dp, so values stay visible
    // under the overlay.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .blur(if (isLoading) 3.dp else 0.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Both icon variants get the same top padding and test tag, so layout and tests do not
      // depend on which one is shown.
      if (isSignedIn) {
        LoggedInProfileIcon(
          modifier = Modifier
            .padding(
              top = 20.dp
            ),
          testTag = ACCOUNT_SCREEN_PROFILE_IMAGE
        )
      } else {
        NotLoggedInProfileIcon(
          modifier = Modifier
            .padding(
              top = 20.dp
            ),
          testTag = ACCOUNT_SCREEN_PROFILE_IMAGE
        )
      }
      Spacer(modifier = Modifier.height(32.dp))
      Card(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
          containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
        ),
        elevation = CardDefaults.cardElevation(
          defaultElevation = 4.dp
        )
      ) {
        Column(
          modifier = Modifier
            .padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(2.dp),
          horizontalAlignment = Alignment.Start
        ) {
          // Rows are separated by dividers inset 16.dp from the start; each row gets its label
          // from string resources and its value from the values derived above.
          AccountInfoRow(stringResource(R.string.public_id), uniqueID, ACCOUNT_SCREEN_PUBLIC_ID)
          HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colorScheme.outlineVariant
          )
          AccountInfoRow(stringResource(R.string.prompt_email), email, ACCOUNT_SCREEN_EMAIL)
          HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colorScheme.outlineVariant
          )
          AccountInfoRow(stringResource(R.string.credit), totalCredit, ACCOUNT_SCREEN_CREDIT)
        }
      }
      Spacer(modifier = Modifier.height(32.dp))
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 20.dp)
          .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
      ) {
        // Signed-in users get change password, sign out and delete; every button here is disabled
        // while isLoading is true.
        if (isSignedIn) {
          TextButton(
            onClick = onNavigateToChangePassword,
            modifier = Modifier
              .fillMaxWidth()
              .testTag(ACCOUNT_SCREEN_CHANGE_PASSWORD),
            enabled = !isLoading,
            content = { Text(stringResource(R.string.prompt_new_password)) }
          )
          TextButton(
            onClick = { viewModel.signOut() },
            modifier = Modifier
              .fillMaxWidth()
              .testTag(ACCOUNT_SCREEN_SIGN_OUT),
            enabled = !isLoading,
            content = { Text(stringResource(R.string.sign_out)) }
          )
          // Tapping this only asks the view model to show the delete dialog; deletion itself runs
          // from the dialog's confirm callback passed at the bottom.
          TextButton(
            onClick = { viewModel.showDeleteAccountDialog() },
            modifier = Modifier
              .fillMaxWidth()
              .testTag(ACCOUNT_SCREEN_DELETE_ACCOUNT),
            enabled = !isLoading,
            colors = ButtonDefaults.textButtonColors(
              contentColor = MaterialTheme.colorScheme.error
            ),
            content = { Text(stringResource(R.string.delete_account)) }
          )
        } else {
          // Signed-out users get a sign-up button that hands control to the caller through
          // onCreateAccount.
          Button(
            onClick = onCreateAccount,
            modifier = Modifier
              .fillMaxWidth()
              .testTag(ACCOUNT_SCREEN_CREATE_ACCOUNT),
            enabled = !isLoading,
            shape = RoundedCornerShape(8.dp),
            content = { Text(stringResource(R.string.sign_up)) }
          )
          // Shown only while no public ID exists, so once generatePublicId updates uiState with an
          // ID the button disappears on recomposition.
          if (uniqueID.isEmpty()) {
            TextButton(
              onClick = { viewModel.generatePublicId() },
              modifier = Modifier
                .fillMaxWidth()
                .testTag(ACCOUNT_SCREEN_GENERATE_PUBLIC_ID),
              enabled = !isLoading,
              content = { Text(stringResource(R.string.public_id)) }
            )
          }
        }
      }
      Spacer(modifier = Modifier.weight(1f))
    }
    // Drawn after the column inside the same Box, so the progress bar covers the blurred content.
    if (isLoading) {
      ProgressBarView()
    }
  }
  // Composed outside the Box on every recomposition with the current dialog state; dismiss goes to
  // hideDialog and confirm to deleteAccount.
  AccountDialog(dialogType, { viewModel.hideDialog() }, { viewModel.deleteAccount() })
}

/**
 * The four previews cover signed-in and signed-out states in night and day modes, each delegating
 * to AccountScreenPreviewContent.
 */
@Preview(
  name = "Account Screen - Logged In - Dark",
  showBackground = true,
  showSystemUi = true,
  uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun AccountScreenLoggedInPreviewDark() {
  AccountScreenPreviewContent(true)
}

@Preview(
  name = "Account Screen - Logged In - Light",
  showBackground = true,
  showSystemUi = true,
  uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun AccountScreenLoggedInPreviewLight() {
  AccountScreenPreviewContent(true)
}

@Preview(
  name = "Account Screen - Not Logged In - Dark",
  showBackground = true,
  showSystemUi = true,
  uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun AccountScreenNotLoggedInPreviewDark() {
  AccountScreenPreviewContent(false)
}

@Preview(
  name = "Account Screen - Not Logged In - Light",
  showBackground = true,
  showSystemUi = true,
  uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun AccountScreenNotLoggedInPreviewLight() {
  AccountScreenPreviewContent(false)
}

/**
 * The lint check is suppressed because the view model is built directly in the composable without
 * remember, so a new instance is made on each recomposition.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun AccountScreenPreviewContent(isLoggedIn: Boolean = true) {
  // The same privilege content is used in both variants, so the credit row is filled whether or
  // not the user is logged in.
  val fakeAccountData: FakeAccountData = FakeAccountData()
  // The fake repository is seeded with the basic info that matches isLoggedIn, which decides the
  // isSignedIn branch on screen.
  val model =
    AccountViewModel(
      app = Application(),
      accountRepository = AccountRepositoryFake(
        initialBasicInfo = if (isLoggedIn) fakeAccountData.loggedInBasicInfo else fakeAccountData.notLoggedInBasicInfo,
        initialPrivilegeContent = fakeAccountData.privilegesWithCredits
      ),
      logManager = LogManagerFake()
    )
  AppTheme {
    // Empty lambdas make the change-password and sign-up buttons do nothing in previews.
    AccountScreen(model, {}, {})
  }
}
