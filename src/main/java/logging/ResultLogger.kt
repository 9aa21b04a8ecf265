package logging

import com.elvezo.elvezo.model.common.OperationResult
import com.elvezo.elvezo.util.Logger

/**
 * Logs an operation result after the prefix: success at debug level, any failure as an error.
 */
object ResultLogger {
    fun logResult(prefix: String, result: OperationResult<*>, logger: Logger, tag: String) {
        when (result) {
            is OperationResult.Success<*> -> logger.d(tag, prefix + result)
            is OperationResult.Error -> logger.e(tag, prefix + result, result.exception)
            else -> logger.e(tag, prefix + result)
        }
    }

    fun log(prefix: String, result: OperationResult<*>, logger: Logger, tag: String) =
        logResult(prefix, result, logger, tag)
}
