/*
 * Composable content callback that renders the enter-email screen for id 0 or the coin list screen
 * for any other id. It passes its captured view model, two further values and a callback along
 * with the Composer and int it receives. The same fields carry different types per case. For id 0,
 * first, second and callback are all Function1 navigation handlers. Otherwise, first and second
 * are the filter and search view models and callback is a Function0.
 */
package com.elvezo.elvezo.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.AndroidViewModel;

import com.elvezo.elvezo.ui.catalog.CoinListScreenKt;
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel;
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel;
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int lambdaId;
    public final AndroidViewModel viewModel;
    public final Object first;
    public final Object second;
    public final Function callback;
    public final int changed;

    /**
     * The fifth argument becomes changed and the sixth becomes lambdaId, the reverse of the field
     * order.
     */
    public ScreenContentLambda(AndroidViewModel rememberViewModel, Object rememberViewModel2, Object obj, Function rememberViewModel3, int i, int i2) {
        this.lambdaId = i2;
        this.viewModel = rememberViewModel;
        this.first = rememberViewModel2;
        this.second = obj;
        this.callback = rememberViewModel3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return EnterEmailScreenKt.recomposeEnterEmailScreen((EnterEmailViewModel) this.viewModel, (Function1) this.first, (Function1) this.second, (Function1) this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CoinListScreenKt.recomposeCoinListScreen((CatalogViewModel) this.viewModel, (FilterViewModel) this.first, (SearchResultsViewModel) this.second, (Function0) this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
