/*
 * Hilt binding that makes every injected TermsManager resolve to the singleton TermsManagerImpl.
 */
package com.elvezo.elvezo.model.misc

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface TermsManagerModule {

    @Binds
    fun getTermsManager(termsManagerImpl: TermsManagerImpl): TermsManager
}
