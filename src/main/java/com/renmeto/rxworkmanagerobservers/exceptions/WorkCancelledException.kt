package com.renmeto.rxworkmanagerobservers.exceptions

import java.util.UUID

/**
 * Emitted on the stream when the observed work was cancelled.
 *
 * @param workId an identifier of the cancelled work
 */
class WorkCancelledException(val workId: UUID) : RuntimeException("Work $workId was cancelled")
