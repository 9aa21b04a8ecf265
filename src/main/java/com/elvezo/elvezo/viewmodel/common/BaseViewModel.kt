package com.elvezo.elvezo.viewmodel.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.common.AccountInfoBasic
import com.elvezo.elvezo.viewmodel.InputFormState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class BaseViewModel(
    app: Application,
    _accountBasicInfoFlow: MutableStateFlow<AccountInfoBasic?>
) : AndroidViewModel(app) {

    val accountBasicInfoFlow: StateFlow<AccountInfoBasic?> = _accountBasicInfoFlow.asStateFlow()

    private val _inputForm = MediatorLiveData<InputFormState>()
    /**
     * Exposes the form validation state via a [LiveData] of type [InputFormState].
     */
    val inputFormState: LiveData<InputFormState> = _inputForm

    private val _username = MutableLiveData<String>()
    /**
     * LiveData holding the current username input by the user.
     */
    val username: MutableLiveData<String> = _username

    private val _password = MutableLiveData<String>()
    /**
     * LiveData holding the current password input by the user.
     */
    val password: MutableLiveData<String> = _password

    /**
     * [LiveData] that holds the current loading state of the UI.
     */
    val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    init {
        // Set before the sources are added so inputFormState is never null before the first edit.
        _inputForm.value = InputFormState()
        // Each source pairs its new value with the other field's current one, treating an unset
        // field as empty. Editing either field revalidates both.
        _inputForm.addSource(username) {
            inputDataChanged(it, _password.value ?: "")
        }
        _inputForm.addSource(password) {
            inputDataChanged(_username.value ?: "", it)
        }

        // Runs after the sources are attached, so a prefilled email goes through validation like
        // typed input.
        loadUsername()
    }

    /**
     * Validates user input for the username and password and updates the [inputFormState].
     */
    private fun inputDataChanged(username: String, password: String) {
        // Only one error is reported at a time. A password error appears only once the username is
        // valid.
        if (!isUserNameValid(username)) {
            _inputForm.value = InputFormState(usernameError = R.string.invalid_username)
        } else if (!isPasswordValid(password)) {
            _inputForm.value = InputFormState(passwordError = R.string.invalid_password)
        } else {
            _inputForm.value = InputFormState(isDataValid = true)
        }
    }

    private fun loadUsername() {
        // Nothing is posted when there is no account info or no email, so the field stays unset.
        accountBasicInfoFlow.value?.userEmail?.let {
            _username.postValue(it)
        }
    }
}
