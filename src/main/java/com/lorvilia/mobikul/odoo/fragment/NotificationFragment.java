/*
 * Fetches the user's notification messages once the host activity is created and binds the
 * response to the layout. An empty list swaps the container to an empty-state fragment; otherwise
 * the messages fill a RecyclerView. Swiping a row sends a delete request for that message. On
 * success the message is removed from the same list and the adapter is told; on failure or error
 * the list is redrawn so the swiped row comes back. The binding is set in onCreateView, which the
 * fragment lifecycle runs before onActivityCreated, so the response callbacks can read it.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.adapter.misc.NotificationAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.databinding.NotificationListBinding;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessagesResponse;
import com.lorvilia.mobikul.odoo.ui.threading.UiDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every callback below reaches the layout and the RecyclerView
     * through it.
     */
    private NotificationListBinding binding;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request runs on an io thread and its results are observed on the main thread, so
        // onNext may touch views directly.
        ApiService.getNotificationMessages(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<NotificationMessagesResponse>(this) {
                    @Override
                    public void onNext(NotificationMessagesResponse notificationResponse) {
                        super.onNext(notificationResponse);
                        // The response is bound before the empty check, so layout expressions see
                        // it on both branches.
                        binding.setResponse(notificationResponse);
                        if (notificationResponse.getAllNotificationMessages().isEmpty()) {
                            // With no messages the container is replaced by an EmptyFragment built
                            // from the empty-notification drawable, two strings and the
                            // notification type's ordinal, and no list or swipe handler is set up.
                            FragmentHelper.replaceFragment(ViewIds.container, getContext(),
                                    EmptyFragment.newInstance(DrawableRes.ic_vector_empty_notification,
                                            getString(StringResources.empty_notification),
                                            getString(StringResources.visit_later_to_check_your_notification),
                                            true,
                                            EmptyFragment.EmptyFragType.TYPE_NOTIFICATION.ordinal()),
                                    EmptyFragment.class.getSimpleName(), true, false);
                        } else {
                            new UiDispatcher(getActivity(), notificationResponse);    // created for its effect on the activity
                            // The adapter is given the response's own message list, the same list
                            // that a successful swipe later removes from, so positions in the
                            // adapter and in the list stay aligned.
                            binding.recyclerView.setAdapter(new NotificationAdapter(getContext(), notificationResponse.getAllNotificationMessages()));
                            // Both the drag flags and the swipe flags are LEFT | RIGHT, but onMove
                            // always returns false, so dragging never reorders rows; only a swipe
                            // in either direction leads to a delete.
                            new ItemTouchHelper(new ItemTouchHelper.
                                    SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                                @Override
                                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                                    System.out.println("Moving ===== ");
                                    return false;
                                }

                                @Override
                                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                                    // The message id is read from the list at the swiped row's
                                    // adapter position, so the list must still match what the
                                    // adapter shows.
                                    ApiService.deleteNotificationMessage(getContext(), notificationResponse.getAllNotificationMessages().get(viewHolder.getAdapterPosition()).getId())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new ResponseSubscriber<BaseResponse>(NotificationFragment.this) {
                                                @Override
                                                public void onNext(BaseResponse baseResponse) {
                                                    super.onNext(baseResponse);
                                                    if (baseResponse.isSuccess()) {
                                                        // The item is removed from the data before
                                                        // notifyItemRemoved, so the adapter's count already
                                                        // reflects the removal when it animates; a list of 5
                                                        // becomes 4.
                                                        notificationResponse.getAllNotificationMessages().remove(viewHolder.getAdapterPosition());
                                                        binding.recyclerView.getAdapter().notifyItemRemoved(viewHolder.getAdapterPosition());
                                                        new UiDispatcher(getActivity(), notificationResponse);    // created for its effect on the activity
                                                    } else {
                                                        // The swipe has already moved the row off screen
                                                        // while the data is unchanged; a full refresh
                                                        // redraws it, and the snackbar reports the failure.
                                                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                                                        SnackbarHelper.make(getActivity(), getString(StringResources.error_something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                    super.onError(t);
                                                    binding.recyclerView.getAdapter().notifyDataSetChanged();   // redraw the swiped item
                                                }
                                            });
                                }
                            }).attachToRecyclerView(binding.recyclerView);
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is handed to the shared helper rather than inflated here.
        ActivityHelper.prepareOptionsMenu(menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, after onCreateView has set the binding.
        ActivityHelper.updateActivity(getContext());
    }
}
