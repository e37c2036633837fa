/*
 * Screen for one survey point: a card holding a title, an introduction, a close button, a content
 * area and a submit area. setPresenter must run before onActivityCreated, which reads the
 * presenter's view config and the controller's color scheme. It then sizes the card, sets the
 * background and status bar colors, hides the titles or the scroll area, and styles the views.
 * Last, it asks the presenter to attach the content and submit child fragments, and it fills in
 * the title and introduction. The compact flag and the survey's fullscreen flag together decide
 * card size, backdrop and status bar color.
 */
package app.survey.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.survey.sdk.Dimens;
import app.survey.sdk.Ids;
import app.survey.sdk.Layouts;
import survey.model.ColorScheme;

public class SurveyPointFragment extends Fragment {

    public SurveyPresenter presenter;

    public View mainContainer;
    public CardView card;
    public ImageView closeButton;
    public TextView title;
    public TextView introduction;
    public View scrollGradient;

    public void setPresenter(SurveyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layouts.fragment_survey_point, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SurveyController controller = presenter.controller;
        final ColorScheme style = controller.getStyle();

        final ViewConfig viewConfig = presenter.getStyle();

        // These lookups must come before applyStyle, which reads the fields they set.
        card = getView().findViewById(Ids.survicate_card);
        mainContainer = getView().findViewById(Ids.survicate_main_container);

        title = getView().findViewById(Ids.survicate_title);
        introduction = getView().findViewById(Ids.survicate_introduction);
        closeButton = getView().findViewById(Ids.survicate_close_btn);
        scrollGradient = getView().findViewById(Ids.survicate_scroll_top_gradient_overlay);

        closeButton.setOnClickListener(new CloseClickListener(this, controller));

        updateCardLayout(card, viewConfig.compact);
        updateBackground(viewConfig.compact, style);
        updateStatusBar(viewConfig.compact);

        updateTitlesVisibility(viewConfig.showTitles, viewConfig.showScroll);
        applyStyle(style);
        updateCardElevation(viewConfig.elevateCard, style);

        // attachContent sets the presenter's contentFragment, which onQuestionSelected needs when
        // the submit button is pressed.
        presenter.attachContent(this);
        presenter.attachSubmit(this);

        setTextOrHide(title, presenter.survey.getTitle());
        setTextOrHide(introduction, presenter.survey.getKey());
    }

    public final void updateCardElevation(Boolean elevateCard, ColorScheme style) {
        // The card here is the submit area, not the main card.
        CardView cardView = getView().findViewById(Ids.survicate_submit_container);

        // When elevated, the card uses the dimension resource and the secondary background;
        // otherwise it is flat and transparent.
        cardView.setCardElevation(
                elevateCard ? getResources().getDimension(Dimens.survicate_submit_elevation) : 0
        );

        cardView.setCardBackgroundColor(elevateCard ? style.bgSecondary : Color.TRANSPARENT);

    }

    public final void updateCardLayout(CardView card, Boolean compact) {
        // A compact card shrinks to its content width; a non-compact card changes only for a
        // fullscreen survey, where it loses its corners, shadow and margins and fills the height.
        if (compact) {
            card.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            if (presenter.controller.survey.isFullscreen()) {
                card.setRadius(0);
                card.setCardElevation(0);
                card.setMaxCardElevation(0);

                ViewGroup.MarginLayoutParams cardParameters = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
                cardParameters.height = ViewGroup.LayoutParams.MATCH_PARENT;
                cardParameters.setMargins(0, 0, 0, 0);
            }
        }
    }

    public final void updateBackground(Boolean compact, ColorScheme style) {
        // The backdrop is the overlay color in every case except a non-compact fullscreen survey,
        // where the card fills the height and the backdrop is transparent.
        getView().setBackgroundColor(
                compact || !presenter.controller.survey.isFullscreen() ? style.overlay : Color.TRANSPARENT
        );
    }

    public final void updateStatusBar(Boolean compact) {
        // setStatusBarColor exists from API 21 onward, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
        // be set for it to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            // Same case split as updateBackground: only a non-compact fullscreen survey gets the
            // primary background color, and every other case gets transparent.
            int statusBarColor = compact || !presenter.controller.survey.isFullscreen() ? Color.TRANSPARENT : presenter.controller.getStyle().bgPrimary;
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
    }

    public final void updateTitlesVisibility(Boolean showTitles, Boolean showScrollBar) {
        View titlesContainer = getView().findViewById(Ids.survicate_titles_container);
        // A layout without a titles container skips both changes, including hiding the scroll
        // container.
        if (titlesContainer != null) {
            if (!showScrollBar) {
                getView().findViewById(Ids.survicate_scroll_container).setVisibility(View.GONE);
            }
            if (!showTitles) {
                titlesContainer.setVisibility(View.GONE);
            }
        }
    }

    public final void applyStyle(ColorScheme style) {
        card.setCardBackgroundColor(style.bgPrimary);
        mainContainer.setBackgroundColor(style.bgPrimary);

        title.setTextColor(style.textPrimary);
        introduction.setTextColor(style.textPrimary);
        closeButton.setColorFilter(style.accent);
        // SRC_ATOP tints the gradient but keeps its own transparency, so it fades into the primary
        // background.
        scrollGradient.getBackground().setColorFilter(style.bgPrimary, PorterDuff.Mode.SRC_ATOP);
    }

    public final void setTextOrHide(TextView view, @Nullable String text) {
        // Only null hides the view; an empty string leaves it visible.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
