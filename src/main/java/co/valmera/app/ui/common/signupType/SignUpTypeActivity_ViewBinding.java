package co.valmera.app.ui.common.signupType;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.signup.type.BackClickListener;
import app.signup.type.NextClickListener;
import app.signup.type.ParentClickListener;
import app.signup.type.StudentClickListener;
import app.signup.type.TutorClickListener;

/**
 * Connects the sign-up type screen's views to the activity fields and routes its clicks to it.
 */
public class SignUpTypeActivity_ViewBinding implements Unbinder {
    public SignUpTypeActivity target;
    public View backView;
    public View tutorView;
    public View studentView;
    public View parentView;
    public View nextView;

    public SignUpTypeActivity_ViewBinding(SignUpTypeActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_tutor, "field 'tv_tutor' and method 'onTutorClicked'");
        target.tv_tutor = Utils.castView(view, R.id.tv_tutor, "field 'tv_tutor'", TextView.class);
        tutorView = view;
        view.setOnClickListener(new TutorClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_student, "field 'tv_student' and method 'onStudentClicked'");
        target.tv_student = Utils.castView(view, R.id.tv_student, "field 'tv_student'", TextView.class);
        studentView = view;
        view.setOnClickListener(new StudentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_parent, "field 'tv_parent' and method 'onParentClicked'");
        target.tv_parent = Utils.castView(view, R.id.tv_parent, "field 'tv_parent'", TextView.class);
        parentView = view;
        view.setOnClickListener(new ParentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        view.setOnClickListener(new NextClickListener(this, target));
    }

    @Override
    public void unbind() {
        SignUpTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_back = null;
        target.tv_tutor = null;
        target.tv_student = null;
        target.tv_parent = null;
        target.btn_next = null;
        for (View view : new View[]{backView, tutorView, studentView, parentView, nextView}) {
            view.setOnClickListener(null);
        }
        backView = tutorView = studentView = parentView = nextView = null;
    }
}
