package com.renmeto.rxworkmanagerobservers.exceptions

import java.util.UUID

/**
 * Emitted on the stream when the observed work failed.
 *
 * @param workId an identifier of the failed work
 */
class WorkFailedException(val workId: UUID) : RuntimeException("Work $workId failed")
