/*
 * Drives the cart screen as the view half of a presenter pair. onCreate builds a
 * CartPresenterImpl, onCreateView looks up the required child views and packs them into binding
 * objects, and onViewCreated shows a loading dialog, starts the presenter, loads cart items and
 * calls update. The presenter then calls back through the CartView methods to fill the item list,
 * totals, coupons, promotions and order-type header, while the fragment reads and writes shared
 * state in the AppCache and CustomerSession singletons. Navigation to auth, order type and item
 * editing goes through NavController actions, and result listeners can resume checkout by clicking
 * Place Order. The checkoutPending and isNavigating flags coordinate these paths, and a sliding
 * panel with a calendar and time picker records the scheduled date and time.
 */
package com.ixravel.cart.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.w0_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.NavAction;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bindings.FragmentViewBinding;

import app.cache.AppCache;
import cache.ColorDrawables;
import cache.CurrencyUtils;
import app.cache.CustomerSession;
import app.cache.LocaleManager;
import cache.PriceUtils;

import cart.CartPresenter;
import cart.CartPresenterImpl;
import cart.CartView;

import cartactions.BaseActivityAction;
import cartactions.ButtonClickListener;
import cartactions.CancelClickListener;
import cartactions.CartClickListener;
import cartactions.CartFragmentArgs;
import cartactions.DismissOnClick;
import cartactions.LayoutClickListener;
import cartactions.MainActivityAction;
import cartactions.MessageRunnable;
import cartactions.NavigationActivityAction;
import cartactions.NavigationClickListener;
import cartactions.NotesTouchListener;
import cartactions.PromoCodeActionListener;
import cartactions.RemoveItemClickListener;
import cartactions.TimeChangedListener;

import cartlist.CartAdapter;

import charges.ServiceChargeAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.freshchefgrill.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import databinding.CartMainBinding;
import databinding.PaymentSlidingPanelBinding;
import databinding.PromoItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import decorators.DateTextDecorator;
import decorators.SelectedDayDecorator;
import decorators.UnavailableDatesDecorator;

import extensions.ActivityExtensions;

import fonts.FontCache;

import helpers.InlineHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import lookup.StringLookup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

import pickers.PickerDialogFragment;

import refresh.RefreshFlags;

import runnables.CouponRunnable;

import theme.ThemeColors;

import translations.TranslationUtils;

import ui.BaseFragment;
import ui.BasePresenter;

import viewutils.ViewUtils;

/**
 * Cart screen. It shows cart items, totals, promotions and coupons, the order type, curbside car
 * details, and a sliding panel for scheduling the order. onDateSelected handles calendar date changes, because
 * setupViews registers this fragment as the calendar's listener.
 */
public final class CartFragment extends BaseFragment implements CartView, OnDateSelectedListener {
    /**
     * Assigned once, to 0, by the static initializer below.
     */
    public static final int initialState;
    /**
     * Date string of the confirmed schedule, copied from selectedDate when the presenter reports
     * the order as scheduled. When it is non-null, setupViews redraws the schedule banner, so a
     * schedule confirmed before the view was rebuilt is shown again.
     */
    @Nullable
    public String scheduledDate;
    /**
     * Confirmed schedule time, copied from selectedTime in onOrderScheduled together with
     * scheduledDate.
     */
    @Nullable
    public Date scheduledTime;
    /**
     * Created in setupViews, and only when an activity is attached. showCartItems,
     * refreshCartItems, onItemRemoved and notifyItemChanged call it without a null check, so they
     * assume setupViews has already built it; update checks it for null first.
     */
    @Nullable
    public CartAdapter cartAdapter;
    /**
     * Set before leaving for another screen and after a coupon choice. The next showCartItems then
     * skips fetching digital coupons and the next showDigitalCoupons skips showing its dialog, and
     * each of those two clears the flag again. update also reads it to choose between a full
     * loadCart and only refreshing Place Order's enabled state.
     */
    public boolean isNavigating;
    /**
     * Last total passed to setTotalPrice. It is stored before the display clamp, so a negative
     * presenter total stays negative here even though the screen shows 0.
     */
    public double totalAmount;
    /**
     * Latches true the first time setTotalPrice sees a positive total, so the BaseActivityAction
     * runs at most once for each fragment instance.
     */
    public boolean promoShown;
    /**
     * Checkout error dialog. It is kept so that showCheckoutError does not open a second dialog
     * while this one is still showing.
     */
    @Nullable
    public AlertDialog alertDialog;
    /**
     * Read only by dismissDialogs, which closes its dialog when one exists and is showing.
     */
    @Nullable
    public PickerDialogFragment pickerDialogFragment;
    /**
     * Watcher currently attached to the promotion notes EditText. showPromotionItem removes it
     * before setting new text and attaching a fresh watcher, so typing is never reported against
     * an earlier promotional item.
     */
    @Nullable
    public PromotionNotesWatcher promotionNotesWatcher;
    /**
     * True while a checkout resumed from the auth or order-type screen is in progress.
     * dismissLoading, showCartItems and updatePromotion leave the loading dialog open while it is
     * set. showCheckoutError and showErrorList reset it to false so a failed checkout can close
     * the loading dialog again.
     */
    public boolean checkoutPending;
    /**
     * Built in onCreateView. The rest of the class reaches its views through it, so nothing that
     * touches views may run before onCreateView has finished.
     */
    public FragmentViewBinding binding;
    /**
     * Created in onCreate and replaceable through setPresenter. onViewCreated calls start on it
     * before asking for cart items.
     */
    public CartPresenter cartPresenter;
    /**
     * Coupon list dialog. While it is showing, showDigitalCoupons refreshes it in place; otherwise
     * it is replaced by a new instance. dismissDialogs and the coupon listener callbacks close it.
     */
    @Nullable
    public CouponDialogFragment digitalCouponDialog;
    /**
     * Schedule text received from the presenter in onOrderScheduled.
     */
    @Nullable
    public String scheduleTimeText;
    /**
     * Calendar decorator created in setupViews from the stub image's drawable. onDateSelected
     * moves its day to each tapped date and invalidates the calendar so the mark follows the tap.
     */
    @Nullable
    public SelectedDayDecorator todayDecorator;
    /**
     * Decorator built in setupViews from the unavailable-dates background drawable and the
     * advance-order day limit, then added to the calendar with the other decorators.
     */
    @Nullable
    public UnavailableDatesDecorator unavailableDatesDecorator;
    /**
     * Current time captured by setupDatePicker on each call and set as the time picker's default
     * date.
     */
    @Nullable
    public Date now;
    /**
     * Time picked in the sliding panel. setupDatePicker seeds it with the current time only while
     * it is still null, so a later re-setup keeps an earlier choice. updateScheduleText formats it
     * for the banner.
     */
    @Nullable
    public Date selectedTime;
    /**
     * Chosen day as the string form of a LocalDate (yyyy-MM-dd). setupViews sets it to today,
     * onDateSelected replaces it on each tap, and updateScheduleText formats it for the banner.
     */
    @Nullable
    public String selectedDate;
    /**
     * Navigation arguments resolved lazily into CartFragmentArgs on first access. setupViews reads
     * disableOrderType from them.
     */
    @NotNull
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CartFragmentArgs.class),
            new CartArgumentsProducer(this));
    /**
     * While true, setupDatePicker selects today on the calendar. updateScheduleText sets it to
     * false once a schedule banner is shown, so reopening the panel does not move the calendar
     * back to today.
     */
    public boolean showDefaultDate = true;

    static {
        initialState = 0;
    }

    /**
     * Returns the promo and coupon area to its blank state. It hides the strike-through price,
     * coupon row, promotional item and discount row, asks the presenter to drop the coupon, clears
     * and re-enables the editable promo field, and hides the read-only code label. Each step
     * undoes part of showAppliedCoupon or showOriginalPrice.
     */
    @Override
    public final void resetViews() {
        binding.main.originalPrice.setVisibility(View.GONE);
        binding.main.dashed.setVisibility(View.GONE);
        binding.main.couponLayout.setVisibility(View.GONE);
        binding.main.promotionalItemLayout.setVisibility(View.GONE);
        // removeCoupon is wrapped in a catch, so a presenter failure is only logged and the
        // remaining views still reset.
        try {
            cartPresenter.removeCoupon();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        binding.main.discountLayout.setVisibility(View.GONE);
        binding.main.promoCode.setText("");
        binding.main.promoCode.setVisibility(View.VISIBLE);
        binding.main.promoCodeText.setVisibility(View.GONE);
        binding.main.promoCodeText.setText("");
        binding.main.promoCode.setEnabled(true);
        // The apply button goes back to the apply label, because showAppliedCoupon had switched it
        // to the remove label.
        TranslationUtils.setTranslatedText("apply_code", "APPLY CODE", binding.main.applyCode);
    }

    /**
     * Sends the user to sign in for checkout and arranges to resume checkout on return. The
     * fragment result listener is registered before navigating and removes itself on the first
     * result it gets. Place Order is clicked only when the result says checkout, the cart is not
     * empty and the user is now logged in; every other outcome clears checkoutPending so loading
     * can be dismissed again.
     */
    @Override
    public final void openAuthForCheckout() {
        dismissDialogs();
        dismissLoading();
        // Reset before the auth result can set it again. It is reset after dismissLoading has
        // already run.
        checkoutPending = false;
        FragmentKt.setFragmentResultListener(this, (Function2<String, Bundle, Unit>) (requestKey, result) -> {
            FragmentKt.clearFragmentResultListener(CartFragment.this);
            // A result bundle without the checkout key counts as false. For example, a result
            // carrying only other keys resumes nothing.
            checkoutPending = result.containsKey("checkout") ? result.getBoolean("checkout", false) : false;
            if (checkoutPending) {
                Collection cart = AppCache.getInstance().getCartMenuItems();
                if (!cart.isEmpty()) {
                    // Marked as navigation so the next showCartItems skips the coupon fetch and
                    // the next showDigitalCoupons does not pop up its dialog.
                    isNavigating = true;
                    // When the user is still not logged in after the auth screen, no click is made
                    // and checkoutPending is cleared, so loading dismissal works again.
                    if (CustomerSession.instance.isLoggedIn()) {
                        binding.main.placeOrder.performClick();
                    } else {
                        checkoutPending = false;
                    }
                } else {
                    checkoutPending = false;
                }
            } else {
                checkoutPending = false;
            }
            return Unit.INSTANCE;
        });
        AppCache.getInstance().setSigninUsername("");
        // The action's destination id is resolved, with a missing id treated as 0. The graph to
        // search is the current destination when it is itself a NavGraph, otherwise its parent,
        // and findNode with true also searches parent graphs.
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null) {
            NavAction action = destination.getAction(R.id.action_cart_to_auth);
            if (action != null) {
                Integer destinationId = action.getDestinationId();
                int intValue;
                if (destinationId != null) {
                    intValue = destinationId;
                } else {
                    intValue = 0;
                }
                NavGraph graph;
                if (destination instanceof NavGraph) {
                    graph = (NavGraph) destination;
                } else {
                    graph = destination.getParent();
                }
                // Navigate only when the action's target exists in the graph.
                if (intValue != 0 && graph != null && graph.findNode(intValue, true) != null) {
                    // Arguments open the auth screen in sign-in mode with guest allowed and
                    // checkout on, and with the history, account and curbside flags off. The
                    // result listener registered above receives the checkout flag back.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("sign_in", true);
                    bundle.putBoolean("guest", true);
                    bundle.putBoolean("history", false);
                    bundle.putBoolean("account", false);
                    bundle.putBoolean("curbside", false);
                    bundle.putBoolean("checkout", true);
                    navController.navigate(R.id.action_cart_to_auth, bundle, null);
                }
            }
        }
    }

    /**
     * Presenter callback with the current cart contents. Unless told to skip, or the fragment is
     * returning from navigation, it first asks for digital coupons. It then reloads promotions,
     * redraws the adapter, enables Place Order only for a non-empty list and switches between the
     * filled and empty-cart layouts. The loading dialog is closed only when keepLoading is false
     * and no checkout is pending.
     */
    @Override
    public final void showCartItems(@NotNull List<? extends MenuItem> menuItems, boolean skipCouponFetch,
            boolean keepLoading) {
        if (!skipCouponFetch && !isNavigating) {
            cartPresenter.fetchDigitalCoupons(false);
        }
        // Cleared after the check above, so only the first load after returning from navigation
        // skips the coupon fetch.
        isNavigating = false;
        // menuItems is not handed to the adapter here; the adapter is only told to redraw from
        // what it already reads.
        cartAdapter.notifyDataSetChanged();
        cartPresenter.loadPromotions(false);
        binding.main.placeOrder.setEnabled(menuItems.size() > 0);
        if (!menuItems.isEmpty()) {
            binding.main.containerDetails.setVisibility(View.VISIBLE);
            binding.main.empty.setVisibility(View.GONE);
            // 0 is View.VISIBLE. setListVisibility applies it to the items label, the promo card
            // and the list together.
            setListVisibility(0);
            // The campaign promo is redrawn only once an order type has been chosen and the
            // customer is logged in. Otherwise the campaign row keeps whatever state it had.
            if (AppCache.getInstance().getOrderType() != OrderType.NONE && CustomerSession.instance.isLoggedIn()) {
                updatePromotion(AppCache.getInstance().getCampaignPromo());
            }
            // Order notes follow the concept's cart-notes switch each time the list is shown.
            if (!AppCache.getInstance().getConcept().isCartNotesEnabled()) {
                binding.main.orderNotesLabel.setVisibility(View.GONE);
                binding.main.orderNotesCard.setVisibility(View.GONE);
            } else {
                binding.main.orderNotesLabel.setVisibility(View.VISIBLE);
                binding.main.orderNotesCard.setVisibility(View.VISIBLE);
            }
        } else {
            // Empty cart: the table number, notes, promotional item and totals card are all hidden
            // and the empty-state view is shown.
            binding.main.tableNumberContainer.setVisibility(View.GONE);
            binding.main.orderNotesLabel.setVisibility(View.GONE);
            binding.main.orderNotesCard.setVisibility(View.GONE);
            binding.main.promotionalItemLayout.setVisibility(View.GONE);
            binding.main.containerDetails.setVisibility(View.GONE);
            CartMainBinding main = binding.main;
            View curbsideSpace = main.curbsideSpace;
            View curbsideLayout = main.curbsideLayout;
            // The curbside spacer copies the curbside card's current visibility, so the gap
            // appears only when the card does.
            curbsideSpace.setVisibility(curbsideLayout.getVisibility());
            View empty = binding.main.empty;
            empty.setVisibility(View.VISIBLE);
            // 8 is View.GONE, hiding the items label, promo card and list together.
            setListVisibility(8);
        }
        // keepLoading lets the presenter keep the dialog up for a follow-up request, and a pending
        // checkout also keeps it open.
        if (!keepLoading && !checkoutPending) {
            dismissLoading();
        }
    }

    /**
     * Shows a checkout failure in an alert and makes checkout possible again. checkoutPending is
     * cleared and Place Order is re-enabled when the cart still has items. A new dialog is built
     * only when none is showing, so an error that arrives while the previous alert is open is
     * dropped rather than stacked.
     */
    @Override
    public final void showCheckoutError(@NotNull String error) {
        checkoutPending = false;
        View placeOrder = binding.main.placeOrder;
        placeOrder.setEnabled(cartPresenter.getCartCount() > 0);
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Fields are set directly on the builder's AlertParams: the dialog is cancelable,
                // the title is empty and the error text is the message.
                AlertController.AlertParams params = builder.P;
                params.mCancelable = true;
                params.mTitle = "";
                params.mMessage = error;
                Dialog dialog = alertDialog;
                if (dialog == null || !dialog.isShowing()) {
                    (alertDialog = builder.create()).setButton(DialogInterface.BUTTON_POSITIVE, AppCache.getInstance().translate("ok"),
                            DismissOnClick.INSTANCE);
                    // Button styling waits for onShow because AlertDialog.getButton returns the
                    // button only after the dialog has been shown.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public final void onShow(@NotNull DialogInterface shownDialog) {
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.primary_text));
                        }
                    });
                    // The activity's open dialogs are dismissed before this alert is shown.
                    activity.dismissDialogs();
                    alertDialog.show();
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Fills the totals block from numbers computed by the presenter. The al-Rajhi amount gets its
     * own row and is taken out of the discount shown; for example, a discount of 15 with
     * alrajhiAmount 5 leaves a discount row of -10. Service charges fill their own list. An empty
     * cart forces a total of zero and hides the discount row, and a negative total is displayed as
     * 0.
     */
    @Override
    public final void setTotalPrice(boolean currencyEnabled, double subtotal, double discount, double total,
            @NotNull ArrayList charges, double alrajhiAmount) {
        totalAmount = total;
        TextView subtotalPrice = binding.main.subtotalPrice;
        CurrencyUtils.Companion currencyUtils = CurrencyUtils.Companion;
        subtotalPrice.setText(currencyUtils.updateCurrency(subtotal, true, currencyEnabled));
        // A leading minus is added unless the formatted amount already contains one or is exactly
        // "0". For example, a formatted 5.00 becomes -5.00.
        if (alrajhiAmount > 0.0) {
            String amount = PriceUtils.getFormattedPrice(alrajhiAmount).toString();
            if (!"0".equals(amount) && !amount.contains("-")) {
                amount = "-" + amount;
            }
            binding.main.mukafaaSar.setText(amount);
            binding.main.mukafaaLayout.setVisibility(View.VISIBLE);
        } else {
            binding.main.mukafaaLayout.setVisibility(View.GONE);
        }
        // remainingDiscount may be negative. For example, discount 3 with alrajhiAmount 5 gives
        // -2.
        double remainingDiscount = discount - alrajhiAmount;
        // The dot loader started by showTotalsLoading stops as soon as totals arrive.
        binding.main.dotLoader.setVisibility(View.GONE);
        // A zero remaining discount hides the row. A negative value goes to updateCurrency
        // unchanged, while a positive one gets '-' prepended, so 10 is shown as -10.
        if (remainingDiscount != 0.0) {
            binding.main.discountLayout.setVisibility(View.VISIBLE);
            TextView discountPrice;
            CharSequence discountText;
            if (remainingDiscount < 0.0) {
                discountPrice = binding.main.discountPrice;
                discountText = currencyUtils.updateCurrency(remainingDiscount, true, currencyEnabled);
            } else {
                discountPrice = binding.main.discountPrice;
                discountText = InlineHelpers.stringBuilderWith('-')
                        .append((Object) currencyUtils.updateCurrency(remainingDiscount, true, currencyEnabled))
                        .toString();
            }
            discountPrice.setText(discountText);
            binding.main.discountPrice.setVisibility(View.VISIBLE);
        } else {
            binding.main.discountLayout.setVisibility(View.GONE);
        }
        if (charges.size() > 0) {
            FragmentActivity activity = requireActivity();
            ServiceChargeLayoutManager layoutManager = new ServiceChargeLayoutManager(activity);
            binding.main.rvServiceCharge.setLayoutManager(layoutManager);
            ServiceChargeAdapter adapter = new ServiceChargeAdapter(charges);
            binding.main.rvServiceCharge.setAdapter(adapter);
        }
        // With charges present and an activity attached, the list is shown with a
        // ServiceChargeListLayoutManager and a new adapter over the charges. With no charges the
        // adapter is cleared and the list is hidden, so charges from an earlier calculation do not
        // remain.
        if (charges.size() > 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ServiceChargeListLayoutManager layoutManager = new ServiceChargeListLayoutManager(activity);
                binding.main.rvServiceCharge.setVisibility(View.VISIBLE);
                binding.main.rvServiceCharge.setLayoutManager(layoutManager);
                ServiceChargeAdapter adapter = new ServiceChargeAdapter(charges);
                binding.main.rvServiceCharge.setAdapter(adapter);
            }
        } else {
            binding.main.rvServiceCharge.setAdapter(null);
            binding.main.rvServiceCharge.setVisibility(View.GONE);
        }
        // Clamped for display only. totalAmount already holds the unclamped value.
        if (total < 0.0) {
            total = 0.0;
        }
        // With an empty cart the total shows a formatted zero and the discount row is hidden,
        // whatever the presenter sent.
        if (cartPresenter.getCartCount() == 0) {
            binding.main.discountLayout.setVisibility(View.GONE);
            binding.main.totalPrice.setText(PriceUtils.getFormattedPrice(0.0));
        } else {
            binding.main.totalPrice.setText(currencyUtils.updateCurrency(total, true, currencyEnabled));
        }
        // Hiding the loader and showing the price reverses showTotalsLoading.
        binding.main.totalLoader.setVisibility(View.GONE);
        binding.main.totalPrice.setVisibility(View.VISIBLE);
        // The first positive total on this instance runs the BaseActivityAction, and only when the
        // host is a BaseActivity.
        if (!promoShown && total > 0.0) {
            promoShown = true;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                BaseActivityAction action = new BaseActivityAction(this);
                if (baseActivity != null) {
                    action.invoke(baseActivity);
                }
            }
        }
    }

    /**
     * Presenter callback after scheduling succeeds. It opens an OrderDialogFragment created with
     * true and copies the panel's selectedDate and selectedTime into the scheduled fields. The
     * banner text in updateScheduleText is built from selectedDate and selectedTime.
     */
    @Override
    public final void onOrderScheduled(@NotNull String scheduleTime) {
        try {
            // The cast to BaseActivity throws for any other host; that exception is caught and
            // logged below.
            FragmentActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                new OrderDialogFragment(true).show(activity.getSupportFragmentManager(), "OrderDialogFragment");
                updateScheduleText();
                scheduledDate = selectedDate;
                scheduledTime = selectedTime;
                scheduleTimeText = scheduleTime;
                updateScheduleText();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Redraws the campaign row for a campaign or for none. With a campaign, the label becomes a
     * change-promo prompt, the campaign name is shown, and an item-type promotion also shows the
     * cached promotional menu item. With null, the row stays visible as a show-promos prompt with
     * no name and no icon.
     */
    @Override
    public final void updatePromotion(@Nullable Campaign campaign) {
        if (!checkoutPending) {
            dismissLoading();
        }
        if (campaign != null) {
            View iconCampaign = binding.main.iconCampaign;
            iconCampaign.setVisibility(View.VISIBLE);
            TextView campaignLabel = binding.main.campaignLabel;
            campaignLabel.setText(AppCache.getInstance().translateOrDefault("change_promo", "Change promo"));
            // The promotion type is compared case-insensitively, so "Item" and "ITEM" also show
            // the item card.
            if (campaign.getPromotion() != null
                    && "item".equalsIgnoreCase(campaign.getPromotion().getAttributes().getType())) {
                MenuItem menuItem = AppCache.getInstance().getCampaignPromotionMenuItem();
                showPromotionItem(menuItem);
            } else {
                View promotionalItemLayout = binding.main.promotionalItemLayout;
                promotionalItemLayout.setVisibility(View.GONE);
            }
            View campaignLayout = binding.main.campaignLayout;
            campaignLayout.setVisibility(View.VISIBLE);
            TextView campaignName = binding.main.campaignName;
            campaignName.setText(campaign.getAttributes().getName());
        } else {
            // Clearing a campaign hides the discount row only when no coupon code is cached, and
            // hides the promotional item only when no promotional menu item is cached either, so a
            // coupon's discount survives.
            if (AppCache.getInstance().getCouponCode() == null) {
                binding.main.discountLayout.setVisibility(View.GONE);
                if (AppCache.getInstance().getCampaignPromotionMenuItem() == null) {
                    binding.main.promotionalItemLayout.setVisibility(View.GONE);
                }
            }
            binding.main.campaignLayout.setVisibility(View.VISIBLE);
            binding.main.iconCampaign.setVisibility(View.GONE);
            TranslationUtils.setTranslatedText("show_promos", "Show promos", binding.main.campaignLabel);
            binding.main.campaignName.setText("");
        }
    }

    /**
     * Calendar listener registered in setupViews. It moves the today decorator onto the tapped
     * day, stores the string of the day's q field in selectedDate, and invalidates decorators so
     * the mark redraws. The selected argument is not consulted, so every callback is handled the
     * same way.
     */
    @Override
    public final void onDateSelected(@NotNull MaterialCalendarView materialCalendarView,
            @NotNull CalendarDay calendarDay, boolean selected) {
        SelectedDayDecorator decorator = this.todayDecorator;
        decorator.day = CalendarDay.a(calendarDay.q);
        selectedDate = calendarDay.q.toString();
        binding.paymentSlidingPanel.calendarView.invalidateDecorators();
    }

    /**
     * Opens the item editor for the cart entry at position. The category and item ids are sent as
     * empty strings, so only cart_menu_item_position identifies the entry. isNavigating is set
     * first so that, on return, the next cart load skips the coupon fetch and dialog.
     */
    @Override
    public final void openMenuItem(int position) {
        dismissDialogs();
        isNavigating = true;
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null) {
            NavAction action = destination.getAction(R.id.action_cart_to_menu_item);
            if (action != null) {
                Integer destinationId = action.getDestinationId();
                int intValue;
                if (destinationId != null) {
                    intValue = destinationId;
                } else {
                    intValue = 0;
                }
                NavGraph graph;
                if (destination instanceof NavGraph) {
                    graph = (NavGraph) destination;
                } else {
                    graph = destination.getParent();
                }
                // Navigate only when the action's target exists in the graph.
                if (intValue != 0 && graph != null && graph.findNode(intValue, true) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_category_id", "");
                    bundle.putString("menu_item_id", "");
                    bundle.putInt("cart_menu_item_position", position);
                    navController.navigate(R.id.action_cart_to_menu_item, bundle, null);
                }
            }
        }
    }

    /**
     * Only the delivery and no-order-type states react. Delivery labels the row as deliver-to and
     * shows the given address; none shows the select prompts. Pickup, dine-in and curbside leave
     * the row unchanged.
     */
    @Override
    public final void updateAddress(@NotNull String address) {
        if (binding.main.orderTypeLabel != null) {
            OrderType type = AppCache.getInstance().getOrderType();
            if (type == OrderType.DELIVERY) {
                TranslationUtils.setTranslation("deliver_to", binding.main.orderTypeLabel);
                binding.main.orderTypeLocation.setText(address);
            } else if (type == OrderType.NONE) {
                TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                TranslationUtils.setTranslation("selected_address", binding.main.orderTypeLocation);
            }
        }
    }

    /**
     * Inflates the cart layout and binds views by hand. Each required child is looked up by id
     * under its section (the root, main, the promo item or the sliding panel), and a missing one
     * throws a NullPointerException naming the resource. Some ids are only checked for presence
     * and not kept. The found views are packed into CartMainBinding, PromoItemBinding and
     * PaymentSlidingPanelBinding, and then into the FragmentViewBinding that the rest of the class
     * reads.
     */
    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_cart, group, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Main-section views are searched under main, promo views under promo_item, and scheduling
        // views under payment_sliding_panel.
        View main = ViewUtils.findChildViewById(view, R.id.main);
        if (main == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.main)));
        }
        MaterialButton applyCode = (MaterialButton) ViewUtils.findChildViewById(main, R.id.apply_code);
        if (applyCode == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.apply_code)));
        }
        // Presence-only checks, like this one, mean the layout must still contain these views even
        // though no binding keeps them.
        if (ViewUtils.findChildViewById(main, R.id.bottom_view) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.bottom_view)));
        }
        AppCompatTextView campaignLabel = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.campaign_label);
        if (campaignLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.campaign_label)));
        }
        ConstraintLayout campaignLayout = (ConstraintLayout) ViewUtils.findChildViewById(main, R.id.campaign_layout);
        if (campaignLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.campaign_layout)));
        }
        AppCompatTextView campaignName = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.campaign_name);
        if (campaignName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.campaign_name)));
        }
        if ((ConstraintLayout) ViewUtils.findChildViewById(main, R.id.car_color) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.car_color)));
        }
        RecyclerView cartsList = (RecyclerView) ViewUtils.findChildViewById(main, R.id.carts_list);
        if (cartsList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.carts_list)));
        }
        // This id comes from another package's R class, not from the app's own R.
        if ((Guideline) ViewUtils.findChildViewById(main, company.tap.gosellapi.R.id.center) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(company.tap.gosellapi.R.id.center)));
        }
        TextView changeVehicle = (TextView) ViewUtils.findChildViewById(main, R.id.change_vehicle);
        if (changeVehicle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.change_vehicle)));
        }
        if ((ImageView) ViewUtils.findChildViewById(main, R.id.clock_sched) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.clock_sched)));
        }
        CircleImageView colorImageSelected = (CircleImageView) ViewUtils.findChildViewById(main, R.id.color_image_selected);
        if (colorImageSelected == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.color_image_selected)));
        }
        CardView containerDetails = (CardView) ViewUtils.findChildViewById(main, R.id.container_details);
        if (containerDetails == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.container_details)));
        }
        if ((MaterialCardView) ViewUtils.findChildViewById(main, R.id.container_order_type) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.container_order_type)));
        }
        LinearLayout containerOrderTypeMain = (LinearLayout) ViewUtils.findChildViewById(main, R.id.container_order_type_main);
        if (containerOrderTypeMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.container_order_type_main)));
        }
        LinearLayout couponLayout = (LinearLayout) ViewUtils.findChildViewById(main, R.id.coupon_layout);
        if (couponLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.coupon_layout)));
        }
        AppCompatTextView couponName = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.coupon_name);
        if (couponName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.coupon_name)));
        }
        TextView curbsideDesc = (TextView) ViewUtils.findChildViewById(main, R.id.curbside_desc);
        if (curbsideDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.curbside_desc)));
        }
        CardView curbsideLayout = (CardView) ViewUtils.findChildViewById(main, R.id.curbside_layout);
        if (curbsideLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.curbside_layout)));
        }
        View curbsideSpace = ViewUtils.findChildViewById(main, R.id.curbside_space);
        if (curbsideSpace == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.curbside_space)));
        }
        View dashed = ViewUtils.findChildViewById(main, R.id.dashed);
        if (dashed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.dashed)));
        }
        if ((AppCompatTextView) ViewUtils.findChildViewById(main, R.id.delivery_label) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.delivery_label)));
        }
        if ((ConstraintLayout) ViewUtils.findChildViewById(main, R.id.delivery_layout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.delivery_layout)));
        }
        if ((AppCompatTextView) ViewUtils.findChildViewById(main, R.id.delivery_price) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.delivery_price)));
        }
        AppCompatTextView discountLabel = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.discount_label);
        if (discountLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.discount_label)));
        }
        ConstraintLayout discountLayout = (ConstraintLayout) ViewUtils.findChildViewById(main, R.id.discount_layout);
        if (discountLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.discount_layout)));
        }
        AppCompatTextView discountPrice = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.discount_price);
        if (discountPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.discount_price)));
        }
        LottieAnimationView dotLoader = (LottieAnimationView) ViewUtils.findChildViewById(main, R.id.dot_loader);
        if (dotLoader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.dot_loader)));
        }
        LinearLayout empty = (LinearLayout) ViewUtils.findChildViewById(main, R.id.empty);
        if (empty == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.empty)));
        }
        AppCompatTextView emptyMessage = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.empty_message);
        if (emptyMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.empty_message)));
        }
        AppCompatTextView emptyTitle = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.empty_title);
        if (emptyTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.empty_title)));
        }
        if ((CardView) ViewUtils.findChildViewById(main, R.id.footer) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.footer)));
        }
        MaterialButton goToMenu = (MaterialButton) ViewUtils.findChildViewById(main, R.id.go_to_menu);
        if (goToMenu == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.go_to_menu)));
        }
        FrameLayout iconCampaign = (FrameLayout) ViewUtils.findChildViewById(main, R.id.icon_campaign);
        if (iconCampaign == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.icon_campaign)));
        }
        AppCompatTextView itemsInYourCartLabel = (AppCompatTextView) ViewUtils.findChildViewById(main,
                R.id.items_in_your_cart_label);
        if (itemsInYourCartLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.items_in_your_cart_label)));
        }
        ConstraintLayout makerColor = (ConstraintLayout) ViewUtils.findChildViewById(main, R.id.maker_color);
        if (makerColor == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.maker_color)));
        }
        CircleImageView makerImage = (CircleImageView) ViewUtils.findChildViewById(main, R.id.maker_image);
        if (makerImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.maker_image)));
        }
        TextView makerOtherText = (TextView) ViewUtils.findChildViewById(main, R.id.maker_other_text);
        if (makerOtherText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.maker_other_text)));
        }
        TextView mukafaaLabel = (TextView) ViewUtils.findChildViewById(main, R.id.mukafaa_label);
        if (mukafaaLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.mukafaa_label)));
        }
        LinearLayout mukafaaLayout = (LinearLayout) ViewUtils.findChildViewById(main, R.id.mukafaa_layout);
        if (mukafaaLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.mukafaa_layout)));
        }
        TextView mukafaaRemove = (TextView) ViewUtils.findChildViewById(main, R.id.mukafaa_remove);
        if (mukafaaRemove == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.mukafaa_remove)));
        }
        TextView mukafaaSar = (TextView) ViewUtils.findChildViewById(main, R.id.mukafaa_sar);
        if (mukafaaSar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.mukafaa_sar)));
        }
        EditText orderNotes = (EditText) ViewUtils.findChildViewById(main, R.id.order_notes);
        if (orderNotes == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.order_notes)));
        }
        CardView orderNotesCard = (CardView) ViewUtils.findChildViewById(main, R.id.order_notes_card);
        if (orderNotesCard == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.order_notes_card)));
        }
        AppCompatTextView orderNotesLabel = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.order_notes_label);
        if (orderNotesLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.order_notes_label)));
        }
        TextView orderTypeLabel = (TextView) ViewUtils.findChildViewById(main, R.id.order_type_label);
        if (orderTypeLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.order_type_label)));
        }
        TextView orderTypeLocation = (TextView) ViewUtils.findChildViewById(main, R.id.order_type_location);
        if (orderTypeLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.order_type_location)));
        }
        AppCompatTextView originalPrice = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.original_price);
        if (originalPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.original_price)));
        }
        MaterialButton placeOrder = (MaterialButton) ViewUtils.findChildViewById(main, R.id.place_order);
        if (placeOrder == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.place_order)));
        }
        TextView plateNumber = (TextView) ViewUtils.findChildViewById(main, R.id.plate_number);
        if (plateNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.plate_number)));
        }
        AppCompatEditText promoCode = (AppCompatEditText) ViewUtils.findChildViewById(main, R.id.promo_code);
        if (promoCode == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.promo_code)));
        }
        AppCompatTextView promoCodeText = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.promo_code_text);
        if (promoCodeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.promo_code_text)));
        }
        View promoItem = ViewUtils.findChildViewById(main, R.id.promo_item);
        if (promoItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.promo_item)));
        }
        if ((ConstraintLayout) ViewUtils.findChildViewById(promoItem, R.id.container_promotion) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.container_promotion)));
        }
        if ((Guideline) ViewUtils.findChildViewById(promoItem, R.id.guideline2) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.guideline2)));
        }
        AppCompatImageView imagePromotion = (AppCompatImageView) ViewUtils.findChildViewById(promoItem, R.id.image_promotion);
        if (imagePromotion == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.image_promotion)));
        }
        if ((AppCompatTextView) ViewUtils.findChildViewById(promoItem, R.id.ingredients_promotion) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.ingredients_promotion)));
        }
        if ((FrameLayout) ViewUtils.findChildViewById(promoItem, R.id.minus) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.minus)));
        }
        if ((ConstraintLayout) ViewUtils.findChildViewById(promoItem, R.id.modifier_items_ingredients_promotion) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.modifier_items_ingredients_promotion)));
        }
        AppCompatTextView modifierItemsPromotion = (AppCompatTextView) ViewUtils.findChildViewById(promoItem,
                R.id.modifier_items_promotion);
        if (modifierItemsPromotion == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.modifier_items_promotion)));
        }
        AppCompatTextView namePromotion = (AppCompatTextView) ViewUtils.findChildViewById(promoItem, R.id.name_promotion);
        if (namePromotion == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.name_promotion)));
        }
        if ((FrameLayout) ViewUtils.findChildViewById(promoItem, R.id.plus) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.plus)));
        }
        AppCompatImageButton promotionDelete = (AppCompatImageButton) ViewUtils.findChildViewById(promoItem,
                R.id.promotion_delete);
        if (promotionDelete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.promotion_delete)));
        }
        EditText promotionNotes = (EditText) ViewUtils.findChildViewById(promoItem, R.id.promotion_notes);
        if (promotionNotes == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.promotion_notes)));
        }
        LinearLayout promotionNotesContainer = (LinearLayout) ViewUtils.findChildViewById(promoItem,
                R.id.promotion_notes_container);
        if (promotionNotesContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.promotion_notes_container)));
        }
        AppCompatTextView promotionQuantity = (AppCompatTextView) ViewUtils.findChildViewById(promoItem,
                R.id.promotion_quantity);
        if (promotionQuantity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.promotion_quantity)));
        }
        if ((FrameLayout) ViewUtils.findChildViewById(promoItem, R.id.quantity_layout_promotion) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.quantity_layout_promotion)));
        }
        AppCompatTextView totalPricePromotion = (AppCompatTextView) ViewUtils.findChildViewById(promoItem,
                R.id.total_price_promotion);
        if (totalPricePromotion == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(promoItem.getResources().getResourceName(R.id.total_price_promotion)));
        }
        // promo_item's own root is cast to CardView, so the cast throws if the layout changes that
        // element's type.
        CardView promoItemCard = (CardView) promoItem;
        PromoItemBinding promoItemBinding = new PromoItemBinding(imagePromotion, modifierItemsPromotion, namePromotion,
                promotionDelete, promotionNotes, promotionNotesContainer, promotionQuantity, totalPricePromotion);
        CardView promoLayout = (CardView) ViewUtils.findChildViewById(main, R.id.promo_layout);
        if (promoLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.promo_layout)));
        }
        FrameLayout promotionalItemLayout = (FrameLayout) ViewUtils.findChildViewById(main, R.id.promotional_item_layout);
        if (promotionalItemLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.promotional_item_layout)));
        }
        ImageView removeSched = (ImageView) ViewUtils.findChildViewById(main, R.id.remove_sched);
        if (removeSched == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.remove_sched)));
        }
        RecyclerView rvServiceCharge = (RecyclerView) ViewUtils.findChildViewById(main, R.id.rvServiceCharge);
        if (rvServiceCharge == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.rvServiceCharge)));
        }
        AppCompatTextView schedTime = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.sched_time);
        if (schedTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.sched_time)));
        }
        AppCompatTextView subtotalLabel = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.subtotal_label);
        if (subtotalLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.subtotal_label)));
        }
        if ((ConstraintLayout) ViewUtils.findChildViewById(main, R.id.subtotal_layout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.subtotal_layout)));
        }
        AppCompatTextView subtotalPrice = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.subtotal_price);
        if (subtotalPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.subtotal_price)));
        }
        AppCompatTextView tableNumber = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.table_number);
        if (tableNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.table_number)));
        }
        CardView tableNumberContainer = (CardView) ViewUtils.findChildViewById(main, R.id.table_number_container);
        if (tableNumberContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.table_number_container)));
        }
        AppCompatTextView tableNumberLabel = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.table_number_label);
        if (tableNumberLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.table_number_label)));
        }
        if ((ConstraintLayout) ViewUtils.findChildViewById(main, R.id.table_number_layout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.table_number_layout)));
        }
        if (ViewUtils.findChildViewById(main, R.id.top_view) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.top_view)));
        }
        AppCompatTextView totalLabel = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.total_label);
        if (totalLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.total_label)));
        }
        LottieAnimationView totalLoader = (LottieAnimationView) ViewUtils.findChildViewById(main, R.id.total_loader);
        if (totalLoader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.total_loader)));
        }
        AppCompatTextView totalPrice = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.total_price);
        if (totalPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.total_price)));
        }
        AppCompatTextView totalVatLabel = (AppCompatTextView) ViewUtils.findChildViewById(main, R.id.total_vat_label);
        if (totalVatLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.total_vat_label)));
        }
        if ((AppCompatTextView) ViewUtils.findChildViewById(main, R.id.vat_label) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.vat_label)));
        }
        if ((ConstraintLayout) ViewUtils.findChildViewById(main, R.id.vat_layout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.vat_layout)));
        }
        if ((AppCompatTextView) ViewUtils.findChildViewById(main, R.id.vat_price) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.vat_price)));
        }
        if (ViewUtils.findChildViewById(main, R.id.view_underline) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.view_underline)));
        }
        CardView withSchedLayout = (CardView) ViewUtils.findChildViewById(main, R.id.with_sched_layout);
        if (withSchedLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(main.getResources().getResourceName(R.id.with_sched_layout)));
        }
        // main is cast to ConstraintLayout, so the main section's root must stay a
        // ConstraintLayout.
        ConstraintLayout mainLayout = (ConstraintLayout) main;
        CartMainBinding mainBinding = new CartMainBinding(applyCode, campaignLabel, campaignLayout, campaignName,
                cartsList, changeVehicle, colorImageSelected, containerDetails, containerOrderTypeMain,
                couponLayout, couponName, curbsideDesc, curbsideLayout, curbsideSpace,
                dashed, discountLabel, discountLayout, discountPrice, dotLoader,
                empty, emptyMessage, emptyTitle, goToMenu,
                iconCampaign, itemsInYourCartLabel, makerColor, makerImage,
                makerOtherText, mukafaaLabel, mukafaaLayout, mukafaaRemove, mukafaaSar,
                orderNotes, orderNotesCard, orderNotesLabel, orderTypeLabel, orderTypeLocation,
                originalPrice, placeOrder, plateNumber, promoCode, promoCodeText,
                promoItemBinding, promoLayout, promotionalItemLayout, removeSched, rvServiceCharge,
                schedTime, subtotalLabel, subtotalPrice, tableNumber, tableNumberContainer,
                tableNumberLabel, totalLabel, totalLoader, totalPrice, totalVatLabel,
                withSchedLayout);
        CardView panel = (CardView) ViewUtils.findChildViewById(view, R.id.panel);
        if (panel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.panel)));
        }
        View paymentSlidingPanel = ViewUtils.findChildViewById(view, R.id.payment_sliding_panel);
        if (paymentSlidingPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.payment_sliding_panel)));
        }
        LinearLayout bottomSlidingLayout = (LinearLayout) ViewUtils.findChildViewById(paymentSlidingPanel,
                R.id.bottom_sliding_layout);
        if (bottomSlidingLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.bottom_sliding_layout)));
        }
        CardView calendarCard = (CardView) ViewUtils.findChildViewById(paymentSlidingPanel, R.id.calendar_card);
        if (calendarCard == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.calendar_card)));
        }
        MaterialCalendarView calendarView = (MaterialCalendarView) ViewUtils.findChildViewById(paymentSlidingPanel,
                R.id.calendarView);
        if (calendarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.calendarView)));
        }
        AppCompatTextView cancelButton = (AppCompatTextView) ViewUtils.findChildViewById(paymentSlidingPanel,
                company.tap.gosellapi.R.id.cancel_button);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(company.tap.gosellapi.R.id.cancel_button)));
        }
        MaterialButton confirmButton = (MaterialButton) ViewUtils.findChildViewById(paymentSlidingPanel,
                company.tap.gosellapi.R.id.confirm_button);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(company.tap.gosellapi.R.id.confirm_button)));
        }
        CardView dateCard = (CardView) ViewUtils.findChildViewById(paymentSlidingPanel, R.id.date_card);
        if (dateCard == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.date_card)));
        }
        SingleDateAndTimePicker datePicker = (SingleDateAndTimePicker) ViewUtils.findChildViewById(paymentSlidingPanel,
                R.id.date_picker);
        if (datePicker == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.date_picker)));
        }
        FrameLayout drag = (FrameLayout) ViewUtils.findChildViewById(paymentSlidingPanel, R.id.drag);
        if (drag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.drag)));
        }
        // The sliding panel's root must be a NestedScrollView. It fills two constructor slots of
        // the panel binding.
        NestedScrollView scrollView = (NestedScrollView) paymentSlidingPanel;
        AppCompatTextView pickADayLabel = (AppCompatTextView) ViewUtils.findChildViewById(paymentSlidingPanel,
                R.id.pick_a_day_label);
        if (pickADayLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.pick_a_day_label)));
        }
        AppCompatTextView pickATimeLabel = (AppCompatTextView) ViewUtils.findChildViewById(paymentSlidingPanel,
                R.id.pick_a_time_label);
        if (pickATimeLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.pick_a_time_label)));
        }
        AppCompatTextView slidingTitle = (AppCompatTextView) ViewUtils.findChildViewById(paymentSlidingPanel,
                R.id.sliding_title);
        if (slidingTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(paymentSlidingPanel.getResources().getResourceName(R.id.sliding_title)));
        }
        // The panel binding exposes the calendar, time picker, day card and label, cancel and
        // confirm buttons and title that setupViews, setupDatePicker and setupTranslations use.
        PaymentSlidingPanelBinding panelBinding = new PaymentSlidingPanelBinding(scrollView, bottomSlidingLayout,
                calendarCard, calendarView, cancelButton, confirmButton, dateCard, datePicker,
                drag, scrollView, pickADayLabel, pickATimeLabel,
                slidingTitle);
        SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) ViewUtils.findChildViewById(view, R.id.sliding_panel);
        if (slidingPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.sliding_panel)));
        }
        ImageView stubImage = (ImageView) ViewUtils.findChildViewById(view, R.id.stubImage);
        if (stubImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.stubImage)));
        }
        // The root ConstraintLayout fills two slots of the binding; onViewCreated paints
        // rootLayout's background, and getRoot is what this method returns.
        this.binding = new FragmentViewBinding(layout, layout, mainBinding, panel,
                panelBinding, slidingPanel, stubImage, 1);
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    /**
     * Shows the loading dialog, then starts the presenter and asks for cart items before update
     * redraws the order-type header and requests totals. The loading dialog is closed later by the
     * presenter's callbacks through dismissLoading, so the order of start, loadCartItems and
     * update should stay as it is.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            // A host that is not a BaseActivity throws a ClassCastException here; it is logged and
            // setup continues without a loading dialog.
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showLoadingDialog();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        binding.rootLayout.setBackgroundResource(R.color.page_background_color);
        BasePresenter presenter = this.cartPresenter;
        presenter.start();
        cartPresenter.loadCartItems();
        update();
    }

    /**
     * Fills the promotional item card for a menu item: image, name, a comma-separated list of
     * selected options, price or free label, quantity, and per-item notes when enabled. Options
     * are collected in a fixed order: sizes, drinks, fries, modifier groups, loose modifiers, then
     * combo components. Each entry is rendered as name(quantity), for example Cheese(2), with ", "
     * between entries. The position of the last selected size decides which combo entry is read.
     */
    @Override
    public final void showPromotionItem(@NotNull MenuItem menuItem) {
        binding.main.promotionalItemLayout.setVisibility(View.VISIBLE);
        String image = menuItem.getAttributes().getImage();
        // A null, "null", empty or default-image URL is replaced by one fixed default image URL,
        // so all those cases load the same image.
        if (image != null && !"null".equalsIgnoreCase(image) && image.length() != 0) {
            Locale locale = Locale.getDefault();
            String lowerCase = image.toLowerCase(locale);
            if (lowerCase.contains("default-image.png")) {
                image = "https://cdn.images.example/system/default-image.png";
            }
        } else {
            image = "https://cdn.images.example/system/default-image.png";
        }
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The listener hides the image view when loading fails and shows it when the
                // resource is ready. Both callbacks return false, so Glide still handles the
                // target as it normally would.
                RequestBuilder requestBuilder = Glide.with(activity)
                        .load(image).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.a)
                        .apply(RequestOptions.fitCenterTransform()).listener(new RequestListener() {
                    @Override
                    public final boolean onLoadFailed(@Nullable GlideException exception, @NotNull Object model,
                            @NotNull Target target, boolean isFirstResource) {
                        binding.main.promoItem.imagePromotion.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public final boolean onResourceReady(Object resource, Object model, Target target,
                            DataSource dataSource, boolean isFirstResource) {
                        binding.main.promoItem.imagePromotion.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
                requestBuilder.into(binding.main.promoItem.imagePromotion);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        binding.main.promoItem.namePromotion.setText(menuItem.getAttributes().getName());
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = InlineHelpers.sizeModifierItems(menuItem);
        // isFirst controls the separator: the first appended entry clears it, and every later
        // entry is preceded by ", ".
        boolean isFirst = true;
        int index = 0;
        // trueIndex ends as the index of the last selected size. For example, with sizes [S, M, L]
        // and M selected it ends at 1 and selects combo entry 1 below; with no size selected it
        // stays 0.
        int trueIndex = 0;
        while (iterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) iterator.next();
            if (modifierItem.getAttributes().isSelected()) {
                if (!isFirst) {
                    stringBuilder.append(", ");
                } else {
                    isFirst = false;
                }
                stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "("
                        + PriceUtils.formatQuantity(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                trueIndex = index;
            }
            index++;
        }
        // Drinks and fries add only their selected items, with no store filtering.
        for (Object drink : menuItem.getDrinks().getModifierItems()) {
            ModifierItem modifierItem = (ModifierItem) drink;
            if (modifierItem.getAttributes().isSelected()) {
                if (!isFirst) {
                    stringBuilder.append(", ");
                } else {
                    isFirst = false;
                }
                stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "("
                        + PriceUtils.formatQuantity(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }
        for (Object fries : menuItem.getFries().getModifierItems()) {
            ModifierItem modifierItem = (ModifierItem) fries;
            if (modifierItem.getAttributes().isSelected()) {
                if (!isFirst) {
                    stringBuilder.append(", ");
                } else {
                    isFirst = false;
                }
                stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "("
                        + PriceUtils.formatQuantity(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }
        // Store filtering applies only once an order store is chosen: a group or item whose
        // locationIds contain that store's id is left out of the text.
        boolean hasStore = AppCache.getInstance().getOrderStore() != null;
        for (Object groupObject : menuItem.getModifierGroups()) {
            ModifierGroup modifierGroup = (ModifierGroup) groupObject;
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            // Skip groups excluded for the selected store or hidden by default.
            if (hasStore && modifierGroup.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                    || visibilityConfig != null
                    && visibilityConfig.getInitialValue() != null
                    && "hidden".equalsIgnoreCase(visibilityConfig.getInitialValue())) {
                continue;
            }
            for (Object itemObject : modifierGroup.getModifierItems()) {
                ModifierItem modifierItem = (ModifierItem) itemObject;
                if (hasStore && modifierItem.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                        || !modifierItem.getAttributes().isSelected()) {
                    continue;
                }
                if (!isFirst) {
                    stringBuilder.append(", ");
                } else {
                    isFirst = false;
                }
                stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "("
                        + PriceUtils.formatQuantity(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }
        // Loose modifier items use the same store and selection rules as grouped items.
        for (Object itemObject : menuItem.getModifierItems()) {
            ModifierItem modifierItem = (ModifierItem) itemObject;
            if (hasStore && modifierItem.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                    || !modifierItem.getAttributes().isSelected()) {
                continue;
            }
            if (!isFirst) {
                stringBuilder.append(", ");
            } else {
                isFirst = false;
            }
            stringBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "("
                    + PriceUtils.formatQuantity(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
        }
        // Combo components are read inside a catch. A combo list too short for trueIndex, or
        // missing data, only ends this part; entries already appended stay in the text.
        try {
            if (menuItem.isCombo) {
                for (Object componentsObject : menuItem.combo.get(trueIndex).components) {
                    for (Object componentObject : ((MenuItemComponents) componentsObject).items) {
                        ComponentModifierItem item = (ComponentModifierItem) componentObject;
                        if (item.selected) {
                            // Sandwich-only combos leave out the component names but still list
                            // each selected component's chosen modifiers.
                            if (!menuItem.isSandwichOnly) {
                                if (!isFirst) {
                                    stringBuilder.append(", ");
                                } else {
                                    isFirst = false;
                                }
                                StringBuilder nameBuilder = new StringBuilder();
                                String language = LocaleManager.getInstance().getLanguage();
                                Translated name = item.name;
                                String translatedName;
                                // Component names come from the Translated object: en-us picks
                                // English, fr picks French, and any other language picks Arabic.
                                // Each name is followed by a formatted quantity of 1.
                                if ("en-us".equalsIgnoreCase(language)) {
                                    translatedName = name.getEnglish();
                                } else {
                                    if ("fr".equalsIgnoreCase(language)) {
                                        translatedName = name.getFrench();
                                    } else {
                                        translatedName = name.getArabic();
                                    }
                                }
                                stringBuilder.append(nameBuilder.append(translatedName).append('(').append(PriceUtils.formatQuantity("1")).append(')')
                                        .toString());
                            }
                            if (!item.modifierGroups.isEmpty()) {
                                for (Object groupObject : item.modifierGroups) {
                                    ModifierGroup modifierGroup = (ModifierGroup) groupObject;
                                    int size = modifierGroup.getModifierItems().size();
                                    for (int modifierIndex = 0; modifierIndex < size; modifierIndex++) {
                                        if (((ModifierItem) modifierGroup.getModifierItems().get(modifierIndex)).getAttributes()
                                                .isSelected()) {
                                            if (!isFirst) {
                                                stringBuilder.append(", ");
                                            } else {
                                                isFirst = false;
                                            }
                                            stringBuilder.append(((ModifierItem) modifierGroup.getModifierItems().get(modifierIndex))
                                                    .getAttributes().getTranslatedName().getValue(LocaleManager.getInstance().getLanguage()) + "("
                                                    + PriceUtils.formatQuantity(String.valueOf(((ModifierItem) modifierGroup.getModifierItems()
                                                    .get(modifierIndex)).getAttributes().getQuantity())) + ")");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // With nothing selected the modifier line is hidden instead of showing an empty row.
        String modifiersText = stringBuilder.toString();
        if (modifiersText.length() > 0) {
            binding.main.promoItem.modifierItemsPromotion.setText(stringBuilder.toString());
            binding.main.promoItem.modifierItemsPromotion.setVisibility(View.VISIBLE);
        } else {
            binding.main.promoItem.modifierItemsPromotion.setVisibility(View.GONE);
        }
        // storeId is null when no order store is chosen. A positive price shows the price looked
        // up with AppCache.getStoreKey(); zero or less shows the translated free label.
        String storeId = AppCache.getInstance().getOrderStore() != null ? InlineHelpers.orderStoreId() : null;
        double price = menuItem.getAttributes().getPrice(storeId);
        TextView priceView;
        CharSequence priceText;
        if (price > 0.0) {
            priceView = binding.main.promoItem.totalPricePromotion;
            priceText = PriceUtils.formatPrice(menuItem.getAttributes().getPrice(AppCache.getStoreKey()), false);
        } else {
            priceView = binding.main.promoItem.totalPricePromotion;
            priceText = AppCache.getInstance().translate("free_caps");
        }
        priceView.setText(priceText);
        // Delete uses ButtonClickListener with 0. The same class is attached with 1 to the Mukafaa
        // remove button, with 2 to confirm and with 3 to apply code.
        binding.main.promoItem.promotionDelete.setOnClickListener(new ButtonClickListener(this, 0));
        binding.main.promoItem.promotionQuantity
                .setText(PriceUtils.formatQuantity(String.valueOf(menuItem.getAttributes().getQuantity())));
        // The notes row appears only when the concept enables per-item notes. Each such call
        // replaces the PromotionNotesWatcher on the EditText with one for this item.
        if (!AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
            binding.main.promoItem.promotionNotesContainer.setVisibility(View.GONE);
        } else {
            binding.main.promoItem.promotionNotesContainer.setVisibility(View.VISIBLE);
            // Removing the old watcher before setText keeps the text change from reaching the
            // previous item's watcher, and the new watcher is attached only after the text is set.
            binding.main.promoItem.promotionNotes.removeTextChangedListener(promotionNotesWatcher);
            binding.main.promoItem.promotionNotes.setText(menuItem.getAttributes().getNotes());
            promotionNotesWatcher = new PromotionNotesWatcher(menuItem);
            binding.main.promoItem.promotionNotes.addTextChangedListener(promotionNotesWatcher);
        }
    }

    /**
     * Opens order-type selection from the cart and passes checkout and the current store key,
     * which is empty when none is cached. It registers the same resume-on-result listener as
     * openAuthForCheckout, except that on a checkout result with a non-empty cart it clicks Place
     * Order without checking login.
     */
    @Override
    public final void goToOrderType(boolean checkout) {
        dismissDialogs();
        int destinationIdValue = 0;
        checkoutPending = false;
        FragmentKt.setFragmentResultListener(this, (Function2<String, Bundle, Unit>) (requestKey, result) -> {
            FragmentKt.clearFragmentResultListener(CartFragment.this);
            checkoutPending = result.containsKey("checkout") ? result.getBoolean("checkout", false) : false;
            if (checkoutPending) {
                Collection cart = AppCache.getInstance().getCartMenuItems();
                if (!cart.isEmpty()) {
                    isNavigating = true;
                    binding.main.placeOrder.performClick();
                } else {
                    checkoutPending = false;
                }
            } else {
                checkoutPending = false;
            }
            return Unit.INSTANCE;
        });
        // A null store key is sent as an empty string, so storeId is always present in the bundle.
        String storeKey = AppCache.getStoreKey();
        if (storeKey == null) {
            storeKey = "";
        }
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null) {
            NavAction action = destination.getAction(R.id.action_cart_to_order_type);
            if (action != null) {
                Integer destinationId = action.getDestinationId();
                if (destinationId != null) {
                    destinationIdValue = destinationId;
                }
                NavGraph graph;
                if (destination instanceof NavGraph) {
                    graph = (NavGraph) destination;
                } else {
                    graph = destination.getParent();
                }
                // Navigate only when the action's target exists in the graph.
                if (destinationIdValue != 0 && graph != null && graph.findNode(destinationIdValue, true) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromCart", true);
                    bundle.putBoolean("checkout", checkout);
                    bundle.putString("storeId", storeKey);
                    navController.navigate(R.id.action_cart_to_order_type, bundle, null);
                }
            }
        }
    }

    /**
     * Fills the curbside card from the cached car and does nothing when no car is cached. The
     * plate number falls back to empty. A car maker id shows the maker image at 80x80 with the
     * default-image fallback; without one, the maker name is shown as text.
     */
    public final void updateCarInfo() {
        CustomerCar customerCar = AppCache.getInstance().getCurbsideCar();
        if (customerCar != null) {
            binding.main.curbsideLayout.setVisibility(View.VISIBLE);
            String plateNumber = customerCar.attributes.plateNumber;
            TextView plateView;
            String plateText;
            if (plateNumber != null && plateNumber.length() != 0) {
                plateView = binding.main.plateNumber;
                plateText = customerCar.attributes.plateNumber;
            } else {
                plateView = binding.main.plateNumber;
                plateText = "";
            }
            plateView.setText(plateText);
            String carMakerId = customerCar.attributes.carMakerId;
            if (carMakerId != null && carMakerId.length() != 0) {
                binding.main.makerColor.setVisibility(View.VISIBLE);
                binding.main.makerOtherText.setVisibility(View.GONE);
                String carMakerImageUri = customerCar.attributes.carMakerImageUri;
                // Same URL rules as the promotional image: null, "null", empty or default-image
                // URLs become the one fixed default.
                if (carMakerImageUri != null && !"null".equalsIgnoreCase(carMakerImageUri)
                        && carMakerImageUri.length() != 0) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = carMakerImageUri.toLowerCase(locale);
                    if (lowerCase.contains("default-image.png")) {
                        carMakerImageUri = "https://cdn.images.example/system/default-image.png";
                    }
                } else {
                    carMakerImageUri = "https://cdn.images.example/system/default-image.png";
                }
                try {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        RequestBuilder requestBuilder = Glide.with(activity)
                                .load(carMakerImageUri).apply(new RequestOptions().override(80, 80)).skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.a).apply(RequestOptions.fitCenterTransform())
                                .listener(new CarMakerImageListener());
                        requestBuilder.into(binding.main.makerImage);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            } else {
                binding.main.makerColor.setVisibility(View.GONE);
                binding.main.makerOtherText.setVisibility(View.VISIBLE);
                binding.main.makerOtherText.setText(customerCar.attributes.carMakerName);
            }
            CircleImageView colorImage = binding.main.colorImageSelected;
            // The colour swatch is built from the car colour with every '#' removed and one added
            // in front. For example, "#FF0000" and "FF0000" both become "#FF0000".
            StringBuilder builder = InlineHelpers.stringBuilderWith('#');
            String color = customerCar.attributes.color;
            colorImage.setImageDrawable(ColorDrawables.fromHex(builder.append(color.replace("#", "")).toString()));
        }
    }

    /**
     * Configures the time picker in the sliding panel. It is called from setupViews and again by
     * expandPanel each time the panel opens. It selects today on the calendar unless a schedule
     * banner has been shown, records now as the picker's default, and seeds selectedTime only when
     * it is null. Each call registers a new TimeChangedListener on the picker.
     */
    public final void setupDatePicker() {
        if (showDefaultDate) {
            binding.paymentSlidingPanel.calendarView
                    .setSelectedDate(LocalDate.now());
        }
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.getTime();
        Date date = now = Calendar.getInstance().getTime();
        if (selectedTime == null) {
            selectedTime = date;
        }
        PaymentSlidingPanelBinding panelBinding = binding.paymentSlidingPanel;
        panelBinding.datePicker.addOnDateChangedListener(new TimeChangedListener(this));
        // The picker follows the app language from LocaleManager, not the device locale.
        binding.paymentSlidingPanel.datePicker
                .setCustomLocale(new Locale(LocaleManager.getInstance().getLanguage()));
        // The picker shows only hours and minutes in 12-hour form: days, months and years are all
        // turned off.
        binding.paymentSlidingPanel.datePicker.setIsAmPm(true);
        binding.paymentSlidingPanel.datePicker.setDisplayDays(false);
        binding.paymentSlidingPanel.datePicker
                .setSelectorColor(getResources().getColor(android.R.color.white));
        binding.paymentSlidingPanel.datePicker.setDisplayYears(false);
        binding.paymentSlidingPanel.datePicker.setDefaultDate(now);
        binding.paymentSlidingPanel.datePicker
                .setTextSize(getResources().getDimensionPixelSize(company.tap.gosellapi.R.dimen.font_size_16sp));
        binding.paymentSlidingPanel.datePicker.setDisplayMonths(false);
        binding.paymentSlidingPanel.datePicker
                .setTextColor(getResources().getColor(R.color.silver_chalice));
        // The selected text uses the concept's main colour; Color.parseColor throws for a string
        // it cannot parse.
        binding.paymentSlidingPanel.datePicker
                .setSelectedTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        binding.paymentSlidingPanel.datePicker
                .setTypeface(FontCache.instance.typeface);
        // A configured limit of 0 is treated as 1. A limit of 0 or 1 hides the day card and its
        // label so only a time is picked, while a limit of 3 leaves them visible.
        int maxDaysAllowedInAdvanceOrder = AppCache.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();
        // With only one allowed day there is nothing to pick.
        if ((maxDaysAllowedInAdvanceOrder == 0 ? 1 : maxDaysAllowedInAdvanceOrder) == 1) {
            binding.paymentSlidingPanel.dateCard.setVisibility(View.GONE);
            binding.paymentSlidingPanel.pickADayLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the static labels from translation keys with English fallbacks. Several are upper-cased
     * with the device's default locale, so the result follows that locale's casing rules. The
     * total label is set twice with the same key and fallback.
     */
    @Override
    public final void setupTranslations() {
        TextView changeVehicle = binding.main.changeVehicle;
        String changeVehicleText = TranslationUtils.getTranslation("change_vehicle", "CHANGE VEHICLE",
                "getInstance().getTransla\u2026EHICLE, \"CHANGE VEHICLE\")");
        Locale locale = Locale.getDefault();
        changeVehicle.setText(changeVehicleText.toUpperCase(locale));
        TranslationUtils.setTranslatedText("your_order_will_be_delivered_to_this_car",
                "Your order will be delivered to this car:", binding.main.curbsideDesc);
        TextView pickADayLabel = (AppCompatTextView) binding.paymentSlidingPanel.pickADayLabel;
        String pickADayText = TranslationUtils.getTranslation("pick_a_day", "PICK A DAY",
                "getInstance().getTransla\u2026PICK_A_DAY, \"PICK A DAY\")");
        Locale locale1 = Locale.getDefault();
        pickADayLabel.setText(pickADayText.toUpperCase(locale1));
        TextView pickATimeLabel = (AppCompatTextView) binding.paymentSlidingPanel.pickATimeLabel;
        String pickATimeText = TranslationUtils.getTranslation("pick_a_time", "PICK A TIME",
                "getInstance().getTransla\u2026CK_A_TIME, \"PICK A TIME\")");
        Locale locale2 = Locale.getDefault();
        pickATimeLabel.setText(pickATimeText.toUpperCase(locale2));
        TranslationUtils.setTranslatedText("total_label", "Total:", binding.main.totalLabel);
        TranslationUtils.setTranslatedText("subtotal", "Subtotal", binding.main.subtotalLabel);
        TranslationUtils.setTranslatedText("discount", "Discount", binding.main.discountLabel);
        TranslationUtils.setTranslatedText("apply_code", "APPLY CODE", binding.main.applyCode);
        binding.main.promoCode
                .setHint(AppCache.getInstance().translateOrDefault("enter_promo_code", "Enter Promo Code"));
        TranslationUtils.setTranslatedText("items_in_your_cart", "ITEMS IN YOUR CART",
                binding.main.itemsInYourCartLabel);
        TranslationUtils.setTranslatedText("no_order_found", "No order found", binding.main.emptyTitle);
        // The empty-state message joins two translated halves with a line break.
        binding.main.emptyMessage
                .setText(AppCache.getInstance().translateOrDefault("you_can_check_out_our_discounted", "You can check out our discounted") + "\n"
                + AppCache.getInstance().translateOrDefault("items_by_pressing_on_the_button_below", "items by pressing on the button below"));
        TranslationUtils.setTranslatedText("go_to_menu", "GO TO MENU", binding.main.goToMenu);
        TranslationUtils.setTranslatedText("total_label", "Total:", binding.main.totalLabel);
        TranslationUtils.setTranslatedText("total_inclusive_vat", "(Total is inclusive of VAT)",
                binding.main.totalVatLabel);
        TranslationUtils.setTranslatedText("place_order_caps", "PLACE ORDER", binding.main.placeOrder);
        TextView cancelButton = (AppCompatTextView) binding.paymentSlidingPanel.cancelButton;
        String cancelText = TranslationUtils.getTranslation("cancel", "CANCEL",
                "getInstance().getTransla\u2026ns(Text.CANCEL, \"CANCEL\")");
        Locale locale3 = Locale.getDefault();
        cancelButton.setText(cancelText.toUpperCase(locale3));
        TextView slidingTitle = (AppCompatTextView) binding.paymentSlidingPanel.slidingTitle;
        // scheduler_order is looked up without a default text and upper-cased directly.
        String schedulerText = AppCache.getInstance().translate("scheduler_order");
        Locale locale4 = Locale.getDefault();
        slidingTitle.setText(schedulerText.toUpperCase(locale4));
        TextView confirmButton = (MaterialButton) binding.paymentSlidingPanel.confirmButton;
        String confirmText = TranslationUtils.getTranslation("confirm_caps", "CONFIRM",
                "getInstance().getTransla\u2026.CONFIRM_CAPS, \"CONFIRM\")");
        Locale locale5 = Locale.getDefault();
        confirmButton.setText(confirmText.toUpperCase(locale5));
        TranslationUtils.setTranslatedText("show_promos", "Show Promos", binding.main.campaignLabel);
        binding.main.promoItem.promotionNotes
                .setHint(AppCache.getInstance().translateOrDefault("add_note", "Add note"));
        TranslationUtils.setTranslatedText("order_notes_caps", "ORDER NOTES", binding.main.orderNotesLabel);
        binding.main.orderNotes
                .setHint(AppCache.getInstance()
                .translateOrDefault("type_your_notes_here", "Type your notes here, we\u2019ll try our best to follow it"));
        TranslationUtils.setTranslatedText("table_number", "Table Number", binding.main.tableNumberLabel);
        TranslationUtils.setTranslatedText("al_rajhi_mokafaa", "Al Rajhi Mokafa'a", binding.main.mukafaaLabel);
        TranslationUtils.setTranslatedText("remove_caps", "Remove", binding.main.mukafaaRemove);
    }

    /**
     * Wires the screen once views exist: calendar bounds and decorators, the time picker, click
     * listeners, the cart list and adapter, the schedule banner, host-activity hooks and order
     * notes. The calendar block runs only with an attached activity and inside a catch, so a
     * failure there is logged and the later wiring still runs.
     */
    @Override
    public final void setupViews() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // lastDay is today plus the allowed days. For example, a limit of 3 gives a
                // lastDay three days after today, and a limit of 0 is treated as 1.
                int maxDaysAllowedInAdvanceOrder = AppCache.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();
                if (maxDaysAllowedInAdvanceOrder == 0) {
                    maxDaysAllowedInAdvanceOrder = 1;
                }
                // Registering this fragment routes every date tap to onDateSelected.
                binding.paymentSlidingPanel.calendarView
                        .setOnDateChangedListener(this);
                binding.paymentSlidingPanel.calendarView
                        .setShowOtherDates(7);
                LocalDate today = LocalDate.now();
                LocalDate lastDay = today.plusDays(maxDaysAllowedInAdvanceOrder);
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.background_unavailable_dates);
                unavailableDatesDecorator = new UnavailableDatesDecorator(drawable, maxDaysAllowedInAdvanceOrder);
                Drawable stubDrawable = binding.stubImage.getDrawable();
                // todayDecorator is created here and must exist before any date tap reaches onDateSelected.
                this.todayDecorator = new SelectedDayDecorator(stubDrawable);
                // Today is selected and mirrored into selectedDate, so selectedDate has a value
                // before any tap.
                binding.paymentSlidingPanel.calendarView
                        .setSelectedDate(today);
                selectedDate = today.toString();
                MaterialCalendarView calendar = (MaterialCalendarView) binding.paymentSlidingPanel.calendarView;
                // today and lastDay are passed into a StateBuilder made from the calendar's
                // current state.
                MaterialCalendarView.State state = calendar.state();
                MaterialCalendarView.StateBuilder stateBuilder = calendar.new StateBuilder(state);
                stateBuilder.d_4 = CalendarDay.a(today);
                stateBuilder.e = CalendarDay.a(lastDay);
                stateBuilder.a();
                binding.paymentSlidingPanel.calendarView
                        .setLeftArrow(R.drawable.ic_calendar_arrow_left);
                binding.paymentSlidingPanel.calendarView
                        .setRightArrow(R.drawable.ic_calendar_arrow_right);
                binding.paymentSlidingPanel.calendarView
                        .setDateTextAppearance(R.style.NewDateTextAppearance);
                binding.paymentSlidingPanel.calendarView
                        .setHeaderTextAppearance(R.style.HeaderTextAppearance);
                binding.paymentSlidingPanel.calendarView
                        .setWeekDayTextAppearance(R.style.WeekTextAppearance);
                binding.paymentSlidingPanel.calendarView
                        .setWeekDayFormatter(new ArrayWeekDayFormatter(getResources()
                        .getTextArray(R.array.custom_weekdays_common)));
                MaterialCalendarView decoratedCalendar = binding.paymentSlidingPanel.calendarView;
                // The three decorators are appended to the calendar's list, and the adapter is
                // pointed at that same list before invalidation. Later changes to a decorator, as
                // in onDateSelected, then only need invalidateDecorators.
                DayViewDecorator[] decorators = {new DateTextDecorator(activity), unavailableDatesDecorator, this.todayDecorator};
                List list = Arrays.asList(decorators);
                if (list != null) {
                    decoratedCalendar.dayViewDecorators.addAll(list);
                    CalendarPagerAdapter adapter = decoratedCalendar.adapter;
                    adapter.decorators = decoratedCalendar.dayViewDecorators;
                    adapter.invalidateDecorators();
                }
                // Order notes share one stateless touch listener instance.
                binding.main.orderNotes.setOnTouchListener(NotesTouchListener.INSTANCE);
                setupDatePicker();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // CartClickListener is attached with 0 to remove-schedule, 1 to change-vehicle and 2 to
        // Place Order. NavigationClickListener is attached with 0 to go-to-menu, 1 to cancel and 2
        // to the order-type row. LayoutClickListener is attached with 0 to the campaign row and 1
        // to the schedule row.
        binding.main.removeSched.setOnClickListener(new CartClickListener(this, 0));
        binding.paymentSlidingPanel.cancelButton
                .setOnClickListener(new NavigationClickListener(this, 1));
        binding.main.withSchedLayout.setOnClickListener(new LayoutClickListener(this, 1));
        binding.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public final void a(@NotNull View panel) {
            }

            @Override
            public final void b(@NotNull View panel, @NotNull SlidingUpPanelLayout.PanelState previousState,
                    @NotNull SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED || newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    // Nothing else happens when the panel is collapsed or hidden.
                }
            }
        });
        binding.paymentSlidingPanel.confirmButton
                .setOnClickListener(new ButtonClickListener(this, 2));
        binding.main.changeVehicle.setOnClickListener(new CartClickListener(this, 1));
        // The order-type row is disabled when the navigation arguments set disableOrderType. Its
        // click listener is still attached below.
        binding.main.containerOrderTypeMain
                .setEnabled(!((CartFragmentArgs) args.getValue()).disableOrderType);
        binding.main.containerOrderTypeMain.setOnClickListener(new NavigationClickListener(this, 2));
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                binding.main.cartsList.setLayoutManager(new LinearLayoutManager(1));
                RecyclerView.ItemAnimator itemAnimator = binding.main.cartsList.getItemAnimator();
                // requireNonNull throws if the list has no item animator. Turning off change
                // animations makes notifyItemChanged redraw a row without a cross-fade.
                Objects.requireNonNull(itemAnimator);
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                // From here on cartAdapter exists, and later callbacks rely on it. With no
                // attached activity it stays null.
                CartAdapter adapter = cartAdapter = new CartAdapter(activity, cartPresenter);
                binding.main.cartsList.setAdapter(adapter);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        binding.main.promoCode.setOnEditorActionListener(new PromoCodeActionListener(this, 0));
        binding.main.applyCode.setOnClickListener(new ButtonClickListener(this, 3));
        binding.main.placeOrder.setOnClickListener(new CartClickListener(this, 2));
        binding.main.goToMenu.setOnClickListener(new NavigationClickListener(this, 0));
        // A schedule confirmed earlier is shown again after the view is rebuilt.
        if (scheduledDate != null) {
            updateScheduleText();
        }
        binding.main.campaignLayout.setOnClickListener(new LayoutClickListener(this, 0));
        // Host-specific setup runs for whichever of MainActivity or NavigationActivity hosts the
        // fragment; other hosts skip it.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MainActivity mainActivity = !(activity instanceof MainActivity) ? null : (MainActivity) activity;
            MainActivityAction mainAction = new MainActivityAction(this);
            if (mainActivity != null) {
                mainAction.invoke(mainActivity);
            }
        }
        FragmentActivity activity1 = getActivity();
        if (activity1 != null) {
            NavigationActivity navigationActivity = !(activity1 instanceof NavigationActivity) ? null
                    : (NavigationActivity) activity1;
            NavigationActivityAction navigationAction = new NavigationActivityAction(this);
            if (navigationActivity != null) {
                navigationAction.invoke(navigationActivity);
            }
        }
        // With notes enabled, the saved notes are restored before the watcher is attached, so the
        // watcher does not see the restore as an edit. The notes card shows only while the cached
        // cart has items.
        if (AppCache.getInstance().getConcept().isCartNotesEnabled()) {
            binding.main.orderNotes.setText(AppCache.getInstance().getCartNotes());
            binding.main.orderNotes.addTextChangedListener(new OrderNotesWatcher());
            if (AppCache.getInstance().getCartItemCount() > 0) {
                binding.main.orderNotesLabel.setVisibility(View.VISIBLE);
                binding.main.orderNotesCard.setVisibility(View.VISIBLE);
            } else {
                binding.main.orderNotesLabel.setVisibility(View.GONE);
                binding.main.orderNotesCard.setVisibility(View.GONE);
            }
        } else {
            binding.main.orderNotesLabel.setVisibility(View.GONE);
            binding.main.orderNotesCard.setVisibility(View.GONE);
        }
        binding.main.mukafaaRemove.setOnClickListener(new ButtonClickListener(this, 1));
    }

    /**
     * Locks in an applied coupon. The editable field gets the code, is disabled and hidden, a
     * read-only label shows the code instead, the coupon name row appears and the apply button
     * switches to the remove label. resetViews reverses each of these steps.
     */
    @Override
    public final void showAppliedCoupon(@NotNull String code, @NotNull String name) {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.dismissDialogs();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        binding.main.promoCode.setText(code);
        binding.main.promoCode.setEnabled(false);
        binding.main.promoCode.setVisibility(View.GONE);
        binding.main.promoCodeText.setVisibility(View.VISIBLE);
        binding.main.promoCodeText.setText(code);
        binding.main.couponName.setText(name);
        binding.main.couponLayout.setVisibility(View.VISIBLE);
        TranslationUtils.setTranslatedText("coupon_remove", "Remove", binding.main.applyCode);
    }

    /**
     * Shows the digital coupon list. A dialog that is already showing is refreshed in place with
     * the new list and position. Otherwise, right after navigation, the dialog is skipped once and
     * isNavigating is cleared. In any other case a new non-cancelable dialog is created and shown
     * only when the host's selected navigation item is nav_cart.
     */
    @Override
    public final void showDigitalCoupons(boolean enabled, @NotNull List<? extends Campaign> digitalCoupons,
            int selectedPosition) {
        try {
            DialogFragment currentDialog = this.digitalCouponDialog;
            if (currentDialog != null) {
                if (currentDialog.getDialog() != null) {
                    DialogFragment shownDialog = this.digitalCouponDialog;
                    Dialog dialog = shownDialog.getDialog();
                    if (dialog.isShowing()) {
                        CouponDialogFragment couponDialog = this.digitalCouponDialog;
                        couponDialog.refresh(enabled, false, selectedPosition, (List) digitalCoupons);
                        return;
                    }
                }
            }
            if (!isNavigating) {
                // Callbacks from the coupon dialog. Selecting or removing a coupon sets
                // isNavigating, so the cart reload that follows does not open the dialog again.
                CouponDialogFragment.CouponListener listener = new CouponDialogFragment.CouponListener() {
                    @Override
                    public final void onCouponSelected(boolean refresh, int index) {
                        CartFragment fragment = CartFragment.this;
                        fragment.isNavigating = true;
                        try {
                            DialogFragment couponDialog = fragment.digitalCouponDialog;
                            couponDialog.dismiss();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                        try {
                            BaseActivity activity = (BaseActivity) CartFragment.this.getActivity();
                            if (activity != null) {
                                activity.showLoadingDialog();
                            }
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                        // A refresh is requested only when the dialog asks for one; the coupon at
                        // index is still handled below either way.
                        if (refresh) {
                            CartFragment.this.cartPresenter.refreshCart();
                        }
                        // index is checked against the presenter's current coupon list. For
                        // example, index 3 with three coupons is ignored.
                        if (index < CartFragment.this.cartPresenter.getDigitalCoupons().size()) {
                            // new Handler() binds to the calling thread's looper, so this callback
                            // must run on a thread that has one, such as the main thread.
                            Handler handler = new Handler();
                            CartFragment fragment1 = CartFragment.this;
                            handler.postDelayed(new CouponRunnable(fragment1, index, 2), 200L);
                        }
                    }

                    @Override
                    public final void onCouponRemoved() {
                        CartFragment fragment = CartFragment.this;
                        fragment.isNavigating = true;
                        DialogFragment couponDialog = fragment.digitalCouponDialog;
                        couponDialog.dismiss();
                        AppCache.getInstance().setCampaignPromo(null);
                        AppCache.getInstance().setCampaignPromotionMenuItem(null);
                        AppCache.getInstance().setCouponCode(null);
                        CartFragment.this.updatePromotion(null);
                        CartFragment.this.cartPresenter.refreshCart();
                    }

                    @Override
                    public final void onClose() {
                        // onClose closes the dialog if it exists; a failure during dismissal is
                        // only logged.
                        DialogFragment couponDialog = CartFragment.this.digitalCouponDialog;
                        if (couponDialog != null) {
                            try {
                                couponDialog.dismiss();
                            } catch (Exception exc) {
                                exc.printStackTrace();
                            }
                        }
                    }
                };
                CouponDialogFragment couponDialog = new CouponDialogFragment();
                couponDialog.enabled = enabled;
                couponDialog.campaigns = (List<Campaign>) digitalCoupons;
                couponDialog.listener = listener;
                couponDialog.selectedPosition = selectedPosition;
                // The new dialog is stored before it is shown, so a later call can refresh it and
                // dismissDialogs can close it.
                this.digitalCouponDialog = couponDialog;
                couponDialog.setCancelable(false);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // selectedItemId starts null and is filled by the reader that matches the
                    // host. If neither host type matches, it stays null and the dialog is not
                    // shown.
                    Ref.ObjectRef selectedItemId = new Ref.ObjectRef<>();
                    FragmentActivity activity1 = getActivity();
                    FragmentActivity noActivity = null;
                    if (activity1 != null) {
                        ActivityExtensions.runWith((MainActivity) (!(activity1 instanceof MainActivity) ? null : activity1),
                                new MainNavSelectionReader(selectedItemId));
                    }
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        ActivityExtensions.runWith((NavigationActivity) (activity2 instanceof NavigationActivity ? activity2 : noActivity),
                                new NavigationNavSelectionReader(selectedItemId));
                    }
                    // Only show the coupons while the cart tab is selected.
                    Integer selectedId = (Integer) selectedItemId.element;
                    if (selectedId != null && selectedId.intValue() == R.id.nav_cart) {
                        DialogFragment dialogToShow = this.digitalCouponDialog;
                        if (dialogToShow != null) {
                            dialogToShow.show(activity.getSupportFragmentManager(), CouponDialogFragment.class.toString());
                        }
                    }
                }
            } else {
                isNavigating = false;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Redraws the order-type header from the cached order type and asks the presenter for store or
     * delivery details. It then redraws the Mukafaa row and the list, and requests integrations,
     * service charges and loyalty balance. A cached campaign is reapplied; without one, totals are
     * recalculated directly only after navigation. The dine-in table number is shown or hidden
     * last.
     */
    @Override
    public final void update() {
        super.update();
        CartMainBinding main = binding.main;
        TextView orderTypeLabel = main.orderTypeLabel;
        if (orderTypeLabel != null) {
            // The curbside card is hidden first and is shown again only through updateCarInfo in
            // the curbside branch when a store is chosen.
            main.curbsideLayout.setVisibility(View.GONE);
            OrderType type = AppCache.getInstance().getOrderType();
            TextView locationView;
            String locationText;
            if (type == OrderType.PICKUP) {
                cartPresenter.fetchStoreDetails();
                binding.main.orderTypeLabel.setText(AppCache.getInstance().translate("pickup_from_caps"));
                // Pickup and dine-in without a chosen store fall back to the select-order-type
                // prompt, which overwrites the label just set.
                if (AppCache.getInstance().getOrderStore() == null) {
                    TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().translateOrDefault("please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type");
                } else {
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().getOrderStore().getAttributes().getName();
                }
                locationView.setText(locationText);
            } else if (type == OrderType.DINE_IN) {
                cartPresenter.fetchStoreDetails();
                binding.main.orderTypeLabel.setText(AppCache.getInstance().translate("dine_in_at_caps"));
                if (AppCache.getInstance().getOrderStore() == null) {
                    TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().translateOrDefault("please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type");
                } else {
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().getOrderStore().getAttributes().getName();
                }
                locationView.setText(locationText);
            } else if (type == OrderType.DELIVERY) {
                // The delivery location prefers the saved address's first line, then the free-text
                // delivery address, then the prompt.
                cartPresenter.fetchDeliveryDetails();
                binding.main.orderTypeLabel.setText(AppCache.getInstance().translate("deliver_to"));
                if (AppCache.getInstance().getOrderAddress() != null) {
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().getOrderAddress().getAttributes().getLine1();
                } else if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().getOrderDeliveryAddress();
                } else {
                    TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().translateOrDefault("please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type");
                }
                locationView.setText(locationText);
            } else if (type == OrderType.CURBSIDE) {
                cartPresenter.fetchStoreDetails();
                TextView label = binding.main.orderTypeLabel;
                String curbsideText = TranslationUtils.getTranslation("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM",
                        "getInstance().getTransla\u2026OM\"\n                    )");
                Locale locale = Locale.getDefault();
                label.setText(curbsideText.toUpperCase(locale));
                if (AppCache.getInstance().getOrderStore() != null) {
                    binding.main.orderTypeLocation
                            .setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                    updateCarInfo();
                } else {
                    TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                    locationView = binding.main.orderTypeLocation;
                    locationText = AppCache.getInstance().translateOrDefault("please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type");
                    locationView.setText(locationText);
                }
            } else if (type == OrderType.NONE) {
                TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                locationView = binding.main.orderTypeLocation;
                locationText = AppCache.getInstance().translateOrDefault("please_tap_here_to_pick_an_order_type",
                        "Please tap here to pick an order type");
                locationView.setText(locationText);
            }
        }
        // Same Mukafaa display rule as setTotalPrice, here using the presenter's current amount.
        if (binding.main.mukafaaLayout != null) {
            double mukafaaAmount = cartPresenter.getMukafaaAmount();
            if (mukafaaAmount > 0.0) {
                String amount = PriceUtils.getFormattedPrice(mukafaaAmount).toString();
                if (!"0".equals(amount) && !amount.contains("-")) {
                    amount = "-" + amount;
                }
                binding.main.mukafaaSar.setText(amount);
                binding.main.mukafaaLayout.setVisibility(View.VISIBLE);
            } else {
                binding.main.mukafaaLayout.setVisibility(View.GONE);
            }
        }
        CartAdapter adapter = cartAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        CartPresenter presenter = this.cartPresenter;
        // After navigation, loadCart is skipped and only Place Order's enabled state is refreshed
        // from the cart count.
        if (!isNavigating) {
            presenter.loadCart();
        } else {
            binding.main.placeOrder.setEnabled(presenter.getCartCount() > 0);
        }
        cartPresenter.getIntegrations();
        cartPresenter.fetchServiceCharges();
        cartPresenter.fetchLoyaltyBalance();
        // A cached campaign is reapplied on every update. Without one, calculateTotals runs only
        // after navigation, because otherwise loadCart has just been requested.
        if (AppCache.getInstance().getCampaignPromo() != null) {
            cartPresenter.applyCampaign(AppCache.getInstance().getCampaignPromo());
        } else if (isNavigating) {
            cartPresenter.calculateTotals(false, false, null);
        }
        // The table number shows only for dine-in with a non-empty number. The return skips the
        // hide that follows.
        if (binding.main.tableNumberContainer != null) {
            if (AppCache.getInstance().getOrderType() == OrderType.DINE_IN) {
                String tableNumber = AppCache.getInstance().getDineInTableNumber();
                if (tableNumber.length() > 0) {
                    binding.main.tableNumberContainer.setVisibility(View.VISIBLE);
                    binding.main.tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
                    return;
                }
            }
            binding.main.tableNumberContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback after store details arrive. The store argument is not read; labels come
     * from the cached order store instead. Delivery and curbside return without changes, and
     * pickup or dine-in without a cached store show the select prompt with the selected-address
     * text.
     */
    @Override
    public final void updateOrderTypeLabel(@NotNull Store store) {
        if (binding.main.orderTypeLabel != null) {
            OrderType type = AppCache.getInstance().getOrderType();
            TextView view;
            String text;
            if (type == OrderType.PICKUP) {
                if (AppCache.getInstance().getOrderStore() == null) {
                    TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                    view = binding.main.orderTypeLocation;
                    text = AppCache.getInstance().translate("selected_address");
                } else {
                    TranslationUtils.setTranslation("pickup_from_caps", binding.main.orderTypeLabel);
                    view = binding.main.orderTypeLocation;
                    text = AppCache.getInstance().getOrderStore().getAttributes().getName();
                }
            } else if (type != OrderType.DINE_IN) {
                if (type != OrderType.NONE) {
                    return;
                }
                TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                view = binding.main.orderTypeLocation;
                text = AppCache.getInstance().translate("selected_address");
            } else if (AppCache.getInstance().getOrderStore() == null) {
                TranslationUtils.setTranslation("select_order_type", binding.main.orderTypeLabel);
                view = binding.main.orderTypeLocation;
                text = AppCache.getInstance().translate("selected_address");
            } else {
                TranslationUtils.setTranslation("dine_in_at_caps", binding.main.orderTypeLabel);
                view = binding.main.orderTypeLocation;
                text = AppCache.getInstance().getOrderStore().getAttributes().getName();
            }
            view.setText(text);
        }
    }

    /**
     * The campaign row is only ever shown here; an empty cart leaves it as it was.
     */
    @Override
    public final void showCampaignLayout() {
        if (cartPresenter.getCartCount() > 0) {
            binding.main.campaignLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list passed in is not used; the adapter is only redrawn.
     */
    @Override
    public final void refreshCartItems(@NotNull List<? extends MenuItem> menuItems) {
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * After a removal, the confirmation message is posted to the UI thread and the list is
     * redrawn. While items remain, Place Order is clicked programmatically, so its click listener
     * runs again with the reduced cart.
     */
    @Override
    public final void onItemRemoved(int remainingCount) {
        String message = AppCache.getInstance().translateOrDefault("removed_item_cart_successfully", "Item removed from cart");
        showMessage(message);
        cartAdapter.notifyDataSetChanged();
        if (remainingCount > 0) {
            binding.main.placeOrder.performClick();
        }
    }

    /**
     * Asks for confirmation before removing. Yes runs a RemoveItemClickListener bound to this
     * position, and No uses the shared CancelClickListener. A host that is not a BaseActivity only
     * logs the cast failure and shows nothing.
     */
    @Override
    public final void confirmRemoveItem(int position) {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showDeleteAlertDialog("", AppCache.getInstance().translate("prompt_remove_item"),
                        AppCache.getInstance().translate("yes_caps"), new RemoveItemClickListener(this, position),
                        AppCache.getInstance().translate("no_caps"), CancelClickListener.INSTANCE);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Loading state for totals. The subtotal is shown right away, the strike-through is hidden,
     * and the discount and total become INVISIBLE, keeping their layout space, while both loaders
     * show. setTotalPrice reverses this.
     */
    @Override
    public final void showTotalsLoading(double subtotal) {
        binding.main.subtotalPrice.setText(PriceUtils.getFormattedPrice(subtotal));
        binding.main.dashed.setVisibility(View.GONE);
        binding.main.originalPrice.setVisibility(View.GONE);
        binding.main.dotLoader.setVisibility(View.VISIBLE);
        binding.main.discountPrice.setVisibility(View.INVISIBLE);
        binding.main.totalPrice.setVisibility(View.INVISIBLE);
        binding.main.totalLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Posts work to the UI thread only while the fragment is attached; with no activity the
     * request is dropped.
     */
    @Override
    public final void refreshOnUiThread() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new androidx.activity.h_2(this, 12));
        }
    }

    @Override
    public final void hideDiscount() {
        binding.main.mukafaaLayout.setVisibility(View.GONE);
    }

    /**
     * Errors use MessageRunnable with 1 and plain messages with 0. Both are posted to the UI
     * thread and dropped when the fragment is detached.
     */
    @Override
    public final void showErrorMessage(@NotNull String error) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new MessageRunnable(this, error, 1));
        }
    }

    /**
     * -1 means no particular row. For example, index -1 redraws the whole list, while 2 redraws
     * only row 2.
     */
    @Override
    public final void notifyItemChanged(int index) {
        if (index != -1) {
            cartAdapter.notifyItemChanged(index);
        } else {
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showMessage(@NotNull String message) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new MessageRunnable(this, message, 0));
        }
    }

    /**
     * Same rule as refreshOnUiThread: nothing runs while the fragment is detached.
     */
    @Override
    public final void updateOnUiThread() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new w0_2(this, 10));
        }
    }

    /**
     * Only visibility changes (0 is VISIBLE, 8 is GONE); the text argument is not applied.
     */
    @Override
    public final void setTaxVisibility(boolean visible, @NotNull CharSequence text) {
        binding.main.totalVatLabel.setVisibility(visible ? 0 : 8);
    }

    /**
     * Returns null while detached, so callers must handle a missing string.
     */
    @Override
    @Nullable
    public final String getStringValue(@NotNull String key) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return StringLookup.getString(activity, key);
        }
        return null;
    }

    /**
     * Shows the price before discount together with its dashed strike line. resetViews and
     * showTotalsLoading hide both again.
     */
    @Override
    public final void showOriginalPrice(boolean currencyEnabled, double originalPrice) {
        binding.main.originalPrice
                .setText(CurrencyUtils.Companion.updateCurrency(originalPrice, true, currencyEnabled));
        binding.main.originalPrice.setVisibility(View.VISIBLE);
        binding.main.dashed.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the coupon and picker dialogs, each only if it exists and is showing, so calling this
     * with neither open does nothing.
     */
    public final void dismissDialogs() {
        DialogFragment couponDialog = this.digitalCouponDialog;
        if (couponDialog != null) {
            Dialog dialog = couponDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        DialogFragment pickerDialog = pickerDialogFragment;
        if (pickerDialog != null) {
            Dialog dialog = pickerDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Keeps the items label, promo card and list in step, since showCartItems shows or hides them
     * as one group.
     */
    public final void setListVisibility(int visibility) {
        binding.main.itemsInYourCartLabel.setVisibility(visibility);
        binding.main.promoLayout.setVisibility(visibility);
        binding.main.cartsList.setVisibility(visibility);
    }

    /**
     * Only request code 999 is handled, by redrawing the curbside car card; the result code and
     * data are not checked.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 999) {
            updateCarInfo();
        }
    }

    /**
     * The presenter is created here, before onCreateView, so it already exists when onViewCreated
     * starts it.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        cartPresenter = new CartPresenterImpl(this);
    }

    /**
     * On each resume it runs the host hooks, recalculates totals when a Mukafaa amount is present,
     * restores the table-number row and enables Place Order for a non-empty cart. A full update
     * runs only when the shared RefreshFlags report a cart or order change; both flags are cleared
     * first, so one change triggers one update.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityExtensions.runWith((MainActivity) (!(activity instanceof MainActivity) ? null : activity),
                    new MainActivityResumeAction());
        }
        FragmentActivity activity1 = getActivity();
        if (activity1 != null) {
            ActivityExtensions.runWith((NavigationActivity) (!(activity1 instanceof NavigationActivity) ? null : activity1),
                    new NavigationActivityResumeAction());
        }
        if (cartPresenter.getMukafaaAmount() > 0.0) {
            cartPresenter.calculateTotals(false, false, null);
        }
        if (AppCache.getInstance().getOrderType() == OrderType.DINE_IN
                && AppCache.getInstance().getDineInTableNumber().length() != 0) {
            binding.main.tableNumberContainer.setVisibility(View.VISIBLE);
            binding.main.tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
        } else {
            binding.main.tableNumberContainer.setVisibility(View.GONE);
        }
        // Only enables the button; an empty cart leaves its current state unchanged.
        if (cartPresenter.getCartCount() > 0) {
            binding.main.placeOrder.setEnabled(true);
        }
        if (RefreshFlags.cartChanged || RefreshFlags.orderChanged) {
            RefreshFlags.cartChanged = false;
            RefreshFlags.orderChanged = false;
            update();
        }
    }

    /**
     * Builds the schedule banner as HTML, for example "Order scheduled for: <date> at <time>",
     * with the date and time wrapped in font tags in the theme's primary colour. It then shows the
     * banner and clears showDefaultDate so later panel setups keep the chosen day. With no
     * activity attached nothing changes.
     */
    public final void updateScheduleText() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String themeColor = ThemeColors.getPrimaryColorHex(activity);
                String scheduledFor = AppCache.getInstance().translateOrDefault("order_scheduled_for", "Order scheduled for:");
                String at = AppCache.getInstance().translateOrDefault("at", "at");
                String dateText = ViewUtils.formatDate(selectedDate);
                String timeText = ViewUtils.formatTime(selectedTime);
                String coloredDate = "<font color=" + themeColor + ">" + dateText + "</font>";
                String coloredTime = "<font color=" + themeColor + ">" + timeText + "</font>";
                binding.main.schedTime
                        .setText(Html.fromHtml(scheduledFor + " " + coloredDate + " " + at + " " + coloredTime));
                binding.main.withSchedLayout.setVisibility(View.VISIBLE);
                showDefaultDate = false;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Logs a Firebase remove_from_cart event. value is the currency-formatted string, currency is
     * the concept's code, and items holds one bundle with the item's id, localized name, price and
     * quantity.
     */
    @Override
    public final void logRemoveFromCart(@Nullable MenuItem item, double value) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = (BaseActivity) activity;
            String formattedValue = CurrencyUtils.Companion
                    .updateCurrency(value, true, AppCache.getInstance().getConcept().isCurrencySymbolEnabled()).toString();
            Bundle itemBundle = new Bundle();
            Bundle eventBundle = new Bundle();
            itemBundle.putString("item_id", item.getId());
            itemBundle.putString("item_name", item.getName(LocaleManager.getInstance().getLanguage()));
            itemBundle.putDouble("price", item.getAttributes().getPrice());
            itemBundle.putLong("quantity", item.getAttributes().getQuantity());
            eventBundle.putString("currency", AppCache.getInstance().getConcept().getCurrencyCode());
            eventBundle.putString("value", formattedValue);
            eventBundle.putParcelableArray("items", new Parcelable[]{itemBundle});
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(baseActivity);
            instance.logEvent("remove_from_cart", eventBundle);
        }
    }

    /**
     * Shows loading, then sends the code lower-cased with the default locale; for example, SAVE10
     * is sent as save10. requireNonNull throws if the field has no Editable.
     */
    public final void submitPromoCode() {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showLoadingDialog();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        CartPresenter presenter = this.cartPresenter;
        Editable text = binding.main.promoCode.getText();
        Objects.requireNonNull(text);
        String code = String.valueOf(text);
        Locale locale = Locale.getDefault();
        String lowerCase = code.toLowerCase(locale);
        presenter.applyPromoCode(lowerCase);
    }

    /**
     * Replaces the presenter created in onCreate; the cast fails for any object that is not a
     * CartPresenter.
     */
    @Override
    public final void setPresenter(Object presenter) {
        CartPresenter cartPresenter = (CartPresenter) presenter;
        this.cartPresenter = cartPresenter;
    }

    @Override
    public final void setupFonts() {
    }

    /**
     * The picker is set up again before the panel opens, so now and the default time match the
     * moment of opening.
     */
    public final void expandPanel() {
        setupDatePicker();
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Clears checkoutPending, re-enables Place Order for a non-empty cart, and shows all errors in
     * one alert. The errors are joined as dash-prefixed lines separated by blank lines; for
     * example, [a, b] becomes "- a", a blank line, then "- b", with no trailing separator. The
     * cast to ArrayList throws for other List types and is caught with the rest.
     */
    @Override
    public final void showErrorList(@NotNull List<String> list) {
        int index = 0;
        checkoutPending = false;
        View placeOrder = binding.main.placeOrder;
        placeOrder.setEnabled(cartPresenter.getCartCount() > 0);
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.dismissDialogs();
                StringBuilder builder = new StringBuilder();
                builder.append("");
                ArrayList<String> errors = (ArrayList) list;
                int size = errors.size();
                while (index < size) {
                    builder.append("- ");
                    builder.append(errors.get(index));
                    index++;
                    if (index != errors.size()) {
                        builder.append("\n\n");
                    }
                }
                activity.showAlertDialog("", builder.toString());
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * While a checkout is pending the loading dialog is left open, so a checkout resumed from auth
     * or order type keeps showing progress until an error callback clears the flag.
     */
    @Override
    public final void dismissLoading() {
        if (!checkoutPending) {
            try {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    activity.dismissDialogs();
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }
}
