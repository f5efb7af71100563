package de.codecentric.centerdevice.base.android.domain.interactor

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.TimelineResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.model.fillWithUsersGroupsCollections
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository
import de.codecentric.centerdevice.base.android.domain.repository.SearchTimelineRepository
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository
import io.reactivex.Single
import io.reactivex.functions.Function4

/**
 * This use case fires the actual search request and zips up
 * the needed users, groups, collections and timeline data.
 * Thereby it transforms the data into the needed format that
 * the get method returns.
 *
 * @param timelineRepository Is responsible for the timeline search requests.
 * @param usersRepository Provides the users that are filled into the timeline entries.
 * @param groupsRepository Provides the groups that are filled into the timeline entries.
 * @param collectionsRepository Provides the collections that are filled into the timeline entries.
 */
class GetTimeline constructor(
	private val timelineRepository: SearchTimelineRepository,
	private val usersRepository: UsersRepository,
	private val groupsRepository: GroupsRepository,
	private val collectionsRepository: CollectionsRepository,
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TimelineResponseDomain>, GetTimeline.Params>(
	threadExecutor,
	postExecutionThread
) {

	/**
	 * Null params give a failing Single rather than a throw, so the error reaches the observer's
	 * onError.
	 */
	override fun buildUseCaseSingle(params: Params?): Single<List<TimelineResponseDomain>> {
		return if (params != null) {
			// zip emits only after all four sources succeed; the first error fails the result and
			// disposes the rest. Each singleOrError fails if its Observable completes empty or
			// emits more than once.
			Single.zip<List<TimelineResponseDomain>, List<UserDomain>, List<GroupDomain>, List<CollectionDomain>, List<TimelineResponseDomain>>(
				timelineRepository.searchTimeline(
					params.timelineEventList,
					params.timelineFilterUsers,
					params.timelineFilterDate
				),
				usersRepository.allUsers(true).singleOrError(),
				groupsRepository.allGroups().singleOrError(),
				collectionsRepository.getCollectionsBy(SortCriteria.FILENAME_ASC).singleOrError(),
				Function4<List<TimelineResponseDomain>, List<UserDomain>, List<GroupDomain>, List<CollectionDomain>, List<TimelineResponseDomain>>{ timelineResponse, users, collections, groups ->
					transformToTimelineList(
						timelineResponse,
						users,
						collections,
						groups
					)
				}
			)
		} else {
			Single.error(Exception("params can't be null"))
		}
	}

	/**
	 * The zip lambda names its third and fourth values collections and groups, but by type they
	 * are the groups and collections lists, and they land in the matching parameters here.
	 */
	private fun transformToTimelineList(
		timelineList: List<TimelineResponseDomain>,
		users: List<UserDomain>,
		groups: List<GroupDomain>,
		collections: List<CollectionDomain>
	): List<TimelineResponseDomain> {
		// One output per timeline entry, in the same order; an empty timeline yields an empty
		// list, though users, groups and collections are still fetched.
		return timelineList.map {
			it.fillWithUsersGroupsCollections(
				users,
				groups,
				collections
			)
		}
	}

	/**
	 * All three fields go to searchTimeline unchanged.
	 */
	class Params(
		val timelineEventList: List<String>,
		val timelineFilterUsers: List<String>,
		val timelineFilterDate: Pair<String, String>
	)
}
